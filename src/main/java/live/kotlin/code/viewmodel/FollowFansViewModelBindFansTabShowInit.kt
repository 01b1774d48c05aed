/*
 * Creates the flag for showing the fans tab, starting as true and new for each call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFansTabShowInit : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> {
        return ObservableValue(true)
    }
}
