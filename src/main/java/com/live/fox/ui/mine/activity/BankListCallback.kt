/*
 * Stores a fetched bank list on the activity, marks the list as loaded and asks the activity to
 * redraw its bank item view.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BankInfo

class BankListCallback(
    private val activity: RechargeNewActivity
) : JsonCallback<ArrayList<BankInfo>>() {

    override fun onSuccess(code: Int, msg: String?, data: ArrayList<BankInfo>?) {
        val cards = data
        activity.bankListLoaded = true
        activity.bankCards = cards
        activity.updateBankItemView()
    }
}
