/*
 * After a successful submit, it shows the submit dialog with the tfCustom text and cancel and see
 * labels. Otherwise it toasts the server message.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils

class ShowBankDialogCallback(private val activity: RechargeNewActivity) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        activity.dismissLoading()
        // && binds tighter than ||, so a msg of "success" passes whatever the code is.
        if (code == 0 && msg == "ok" || "success" == msg) {
            // The listeners are the reverse of SubmitResultCallback's: an action listener with 5
            // first, then a dialog listener with 3.
            activity.submitDialog!!.setContent(
                null,
                activity.getString(R.string.tfCustom),
                activity.getString(R.string.cancel),
                activity.getString(R.string.see),
                RechargeActionClickListener(activity, 5),
                RechargeDialogClickListener(activity, 3)
            )
            activity.submitDialog!!.show(activity.supportFragmentManager, "bank dialog")
        } else {
            ToastUtils.show(msg)
        }
    }
}
