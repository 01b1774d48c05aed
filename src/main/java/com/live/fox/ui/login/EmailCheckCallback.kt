/*
 * Handles the reply to an account check and always clears loading first. A success code with
 * result "0" sends verification code type 1 for the view. Any other reply shows a toast chosen by
 * the view model's accountType.
 */
package com.live.fox.ui.login

import android.view.View
import com.live.fox.utils.AppContextHolder
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastHelper

internal class EmailCheckCallback(viewModel: LoginViewModel, view: View) :
    JsonCallback<Any>() {
    private val viewModel: LoginViewModel
    private val view: View

    init {
        this.viewModel = viewModel
        this.view = view
    }

    public override fun onSuccess(code: Int, msg: String, o: Any?) {
        val imIdResult = (o as String?)
        viewModel.loadingLiveData.value = false
        if (code == 0 && ("0") == imIdResult) {
            viewModel.sendVerifyCode(1, view)
        } else {
            val context = AppContextHolder.get()
            // The message falls back to an empty string when no app context is held.
            var msg2 =
                (if (context == null) null else context.getString(R.string.email_already))
            if (msg2 == null) {
                msg2 = ""
            }
            // For example, accountType 0 shows toast_phone_number_used, while any other type keeps
            // email_already.
            if (viewModel.accountType == 0) {
                val context2 = AppContextHolder.get()
                msg2 =
                    (if (context2 == null) null else context2.getString(R.string.toast_phone_number_used))
                if (msg2 == null) {
                    msg2 = ""
                }
            }
            ToastHelper.show(msg2)
        }
    }
}
