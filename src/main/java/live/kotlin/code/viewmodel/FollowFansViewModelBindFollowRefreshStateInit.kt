/*
 * Creates the follow refresh-state flag, starting as false; each invoke returns a separate holder,
 * so this state is never shared between callers.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFollowRefreshStateInit :
    () -> ObservableValue<Boolean> {
    init {
        var i = 7 xor 0
    }

    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue<Boolean>(false)
    }
}
