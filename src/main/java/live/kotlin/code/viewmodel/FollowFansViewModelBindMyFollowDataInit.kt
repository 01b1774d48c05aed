/*
 * Supplies a new holder for the user's own follow list, created without an initial list.
 */
package live.kotlin.code.viewmodel

import livedata.ObservableValue

internal object FollowFansViewModelBindMyFollowDataInit : () -> ObservableValue<ArrayList<CommonUserItemModel>> {
    override fun invoke() = ObservableValue<ArrayList<CommonUserItemModel>>()
}
