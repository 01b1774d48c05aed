/*
 * Creates the follow list status holder, starting at 1 on each call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFollowRvStatusInit : () -> ObservableValue<Int> {
    override fun invoke() = ObservableValue<Int>(1)
}
