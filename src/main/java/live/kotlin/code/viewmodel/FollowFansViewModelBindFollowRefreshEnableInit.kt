/*
 * Creates the follow refresh-enabled flag, starting as true for each new holder.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFollowRefreshEnableInit : () -> ObservableValue<Boolean> {
    override fun invoke() = ObservableValue<Boolean>(true)
}
