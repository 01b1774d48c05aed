/*
 * Creates the selected tab position holder, starting at 0 on each call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindTabPosInit : () -> ObservableValue<Int> {
    override fun invoke() = ObservableValue<Int>(0)
}
