/*
 * Logs any reply body; on a nonzero code it cancels and finishes the screen's countdown, which
 * must already exist, re-enables the get-code button and toasts the message.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.JsonCallback
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastHelper

class SendCodeCallback(val activity: AccountSecurityActivity) : JsonCallback<Any>() {

    override fun onSuccess(code: Int, msg: String?, data: Any?) {
        val json = data as String?
        if (json != null) {
            LogUtils2.log(json)
        }

        if (code != 0) {
            activity.countDownTimer!!.cancel()
            activity.countDownTimer!!.onFinish()
            activity.binding.bindGetPhoneCode.isClickable = true
            ToastHelper.show(msg)
        }
    }
}
