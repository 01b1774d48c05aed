/*
 * Receives the captcha result and, once a validate token arrives, posts DispatchTask 6 with the
 * stored request params to the UI thread.
 */
package com.live.fox.ui.mine.activity

import android.text.TextUtils
import captcha.ValidatingCallback
import com.live.fox.utils.ToastUtils
import app.dispatch2.DispatchTask

class ValidateCallback(
    private val activity: RechargeNewActivity,
    private val params: HashMap<String, Any?>
) : ValidatingCallback() {
    override fun onValidate(code: String, validate: String, message: String) {
        activity.dismissLoading()
        // An empty token ends loading but dispatches nothing and shows no message.
        if (!TextUtils.isEmpty(validate)) {
            activity.runOnUiThread(DispatchTask(6, activity, params))
        }
    }

    override fun onError(code: Int, message: String) {
        // Errors end loading and toast the captcha message.
        activity.dismissLoading()
        ToastUtils.show(message)
    }
}
