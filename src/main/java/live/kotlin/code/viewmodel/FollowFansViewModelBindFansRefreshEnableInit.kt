/*
 * Creates the fans refresh-enabled flag, starting as true for each new holder.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFansRefreshEnableInit : () -> ObservableValue<Boolean> {
    override fun invoke() = ObservableValue<Boolean>(true)
}
