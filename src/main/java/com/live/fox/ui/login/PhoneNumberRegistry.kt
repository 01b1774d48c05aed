package com.live.fox.ui.login

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback

/**
 * Result of LoginViewModel.checkPhoneRegistered: an account that is not registered yet ("0") goes
 * on to the code page; a registered one, or a failed check, shows the already-used message for a
 * phone number (accountType 0) or an e-mail address.
 */
internal class PhoneNumberRegistry(
    private val viewModel: LoginViewModel,
    private val view: View
) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        viewModel.loadingLiveData.value = false
        if (code == 0 && "0" == data) {
            viewModel.switchPage(LoginPageType.LoginByPwd, viewModel.account.value, view.context)
        } else if (code != 0 && !msg.isNullOrEmpty()) {
            viewModel.errorMessage.value = msg
        } else {
            viewModel.errorMessage.value = view.context.getString(
                if (viewModel.accountType == 0) R.string.toast_phone_number_used else R.string.email_already
            )
        }
    }
}
