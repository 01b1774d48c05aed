/*
 * Receives captcha results. An error shows its message as a toast. A non-empty validate token is
 * passed, with the view model and avatar index, to a task run on the UI thread of the view's
 * activity.
 */
package com.live.fox.ui.login

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.live.fox.utils.ToastHelper
import captcha.ValidatingCallback
class ValidateCallback(
    private val view: View,
    private val viewModel: LoginViewModel,
    private val avatarIndex: Int
) : ValidatingCallback() {
    public override fun onError(code: Int, s: String) {
        ToastHelper.show(s)
    }

    public override fun onValidate(result: String, validate: String, msg: String) {
        // An empty token is ignored, so nothing follows.
        if (!TextUtils.isEmpty(validate)) {
            // The view's context is cast to Activity, so the view must belong to an activity.
            val context = view.context as Activity
            context.runOnUiThread(
                com.google.android.exoplayer2.drm.g_2(viewModel, avatarIndex, validate)
            )
        }
    }
}
