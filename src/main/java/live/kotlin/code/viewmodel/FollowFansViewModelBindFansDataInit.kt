/*
 * Supplies a new, empty observable holder for the fans list on each call, so no two callers share
 * one list holder.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindFansDataInit : () -> ObservableValue<ArrayList<CommonUserItemModel>> {
    override fun invoke() = ObservableValue<ArrayList<CommonUserItemModel>>()
}
