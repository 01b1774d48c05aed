/*
 * Creates the fans refresh-state flag, starting as false, with a new holder per call.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFansRefreshStateInit : () -> ObservableValue<Boolean> {
    override fun invoke(): ObservableValue<Boolean> = ObservableValue<Boolean>(false)

}
