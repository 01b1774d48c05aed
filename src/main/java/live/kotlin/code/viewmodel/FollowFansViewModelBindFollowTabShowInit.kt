/*
 * Creates the flag for showing the follow tab, starting as true.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFollowTabShowInit : () -> ObservableValue<Boolean> {
    override fun invoke() = ObservableValue<Boolean>(true)
}
