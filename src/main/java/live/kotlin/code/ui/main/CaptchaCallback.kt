/*
 * Routes captcha outcomes to the account security screen: errors are toasted, and a non-empty
 * validate token is passed to a DispatchTask posted on the UI thread, while an empty token is
 * ignored.
 */
package live.kotlin.code.ui.main

import android.text.TextUtils
import captcha.ValidatingCallback
import com.live.fox.utils.ToastHelper
import app.dispatch2.DispatchTask

class CaptchaCallback(val activity: AccountSecurityActivity) : ValidatingCallback() {

    override fun onError(code: Int, msg: String) {
        ToastHelper.show(msg)
    }

    override fun onValidate(result: String, validate: String, msg: String) {
        if (!TextUtils.isEmpty(validate)) {
            activity.runOnUiThread(DispatchTask(7, activity, validate))
        }
    }
}
