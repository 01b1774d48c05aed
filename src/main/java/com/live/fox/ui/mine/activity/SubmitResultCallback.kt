/*
 * Handles the USDT deposit submit result. On success it clears the amount, note and pay-address
 * inputs and shows the tfCustom dialog. On failure it toasts the server message.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class SubmitResultCallback(private val activity: RechargeNewActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        activity.dismissLoading()
        when {
            // As elsewhere, "success" alone satisfies this condition, because && is evaluated
            // before ||.
            code == 0 && msg == "ok" || "success" == msg -> {
                // The inputs are cleared only on success, so a failed submit keeps what the user
                // typed.
                activity.usdtAmountInput!!.text.clear()
                activity.usdtNoteInput!!.text.clear()
                activity.usdtPayAddressInput!!.text.clear()
                // Dialog listener 2 comes first and action listener 4 second, the opposite order
                // from ShowBankDialogCallback.
                activity.submitDialog!!.setContent(
                    null,
                    activity.getString(R.string.tfCustom),
                    activity.getString(R.string.cancel),
                    activity.getString(R.string.see),
                    RechargeDialogClickListener(activity, 2),
                    RechargeActionClickListener(activity, 4)
                )
                activity.submitDialog!!.show(activity.supportFragmentManager, "bank dialog")
            }
            else -> ToastUtils.show(msg)
        }
    }
}
