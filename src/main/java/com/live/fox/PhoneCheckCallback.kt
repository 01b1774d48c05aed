package com.live.fox

import android.content.Intent

import com.live.fox.common.JsonCallback
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.utils.ToastUtils

import app.config.AppConstants

class PhoneCheckCallback(
    private val mActivity: LoginModeSelActivity,
    private val phone: String
) : JsonCallback<String>() {
    override fun onSuccess(code: Int, msg: String?, data: String?) {
        val info = data
        val activity = mActivity
        if (code == 0) {
            // The registered flag arrives as the string "1"; any other value, including null,
            // shows the same toast as a failed request.
            if ("1" == info) {
                AppConstants.fullscreen = true
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("pageType", LoginPageType.ModifyPwd)
                intent.putExtra("phone", phone)
                intent.putExtra("pageNum", 2)
                activity.startActivity(intent)
            } else {
                ToastUtils.show(activity.getString(R.string.toast_tip_phone_number_can_use))
            }
        } else {
            ToastUtils.show(activity.getString(R.string.toast_tip_phone_number_can_use))
        }
    }
}
