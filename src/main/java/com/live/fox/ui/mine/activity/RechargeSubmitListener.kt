/*
 * Confirm handler that dismisses the dialog, shows loading and posts a recharge request to the
 * submit URL of the channel currently selected in RechargeNewActivity. The JSON body carries code
 * 1, the real amount, section gold and the selected bank, and RQWxPayCallback receives the
 * response.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.ConfirmDialog.ConfirmDialogListener
import app.http.RequestHelper

/**
 * 弹窗的监听器
 */
class RechargeSubmitListener(
    private val activity: RechargeNewActivity,
    private val trueRmb: Long,
    private val sectionGold: Double
) : ConfirmDialogListener {
    override fun onButtonClick(v: View, dialog: ConfirmDialog) {
        dialog.dismiss()
        activity.showLoading()
        // 获取选择的渠道
        val selectedChannel = activity.dataList[activity.channelPosition]
        val submitUrl = selectedChannel.submitUrl
        val supportBank = activity.selectedBank.bank
        val callback = RQWxPayCallback(activity)
        val params =
            RequestHelper.buildParams()
        params["code"] = 1
        params["trueRmb"] = trueRmb
        params["sectionGold"] = sectionGold
        params["supportBank"] = supportBank
        RequestHelper.postJson("", submitUrl, params, callback)
    }

}
