/*
 * Handles the reply to the value check started from LoginByPhoneFragment. It does nothing once the
 * fragment is no longer added. A success code with result "0" opens a two-button dialog showing
 * the entered value, with a confirm line for phone or e-mail. Any other reply shows a toast that
 * depends on the fragment's registerType.
 */
package com.live.fox.ui.login

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.DialogHelper
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.utils.ToastHelper

internal class PhoneCheckCallback(fragment: LoginByPhoneFragment) : JsonCallback<String>() {
    private val fragment: LoginByPhoneFragment

    init {
        this.fragment = fragment
    }

    public override fun onSuccess(code: Int, msg: String?, o: String?) {
        val phoneResult = o
        val fragment = this.fragment
        // A reply may arrive after the fragment was removed, and getString and requireActivity
        // need it attached.
        if (fragment.isAdded && fragment.requireActivity() != null) {
            val phoneNumber = fragment.phone
            var desText: String? = null
            // A ten-digit number starting with 0 is treated as a phone number, anything else as an e-mail
            if (phoneNumber.isNotEmpty() && phoneNumber.startsWith("0")
                && phoneNumber.length == 10
            ) {
                // For example, 0912345678 gets confirm_phone_number, while 912345678 or a
                // 10-character value not starting with 0 gets confirm_email.
                desText = fragment.getString(R.string.confirm_phone_number)
            } else {
                desText = fragment.getString(R.string.confirm_email)
            }
            if (code == 0 && ("0" == phoneResult)) {
                val loginDialog: TipDialog = DialogHelper.showTwoButtonDialog(
                    fragment.requireActivity(),
                    phoneNumber,
                    com.google.android.exoplayer2.extractor.flv.a_2(21),
                    MultiCallbackHandler(fragment, 1)
                )
                // The description line is made visible only here, so the confirm text appears
                // under the entered value.
                loginDialog.desText.visibility = View.VISIBLE
                loginDialog.desText.text = desText
            } else {
                var msg = fragment.getString(R.string.email_already)
                // TYPE_PHONE (0) switches to the phone-number-used toast, and any other type keeps
                // the e-mail one.
                if (fragment.registerType == LoginByPhoneFragment.Companion.TYPE_PHONE) {
                    msg = fragment.getString(R.string.toast_phone_number_used)
                }
                ToastHelper.show(msg)
            }
        }
    }
}
