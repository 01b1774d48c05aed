/*
 * Receives captcha validation results for the phone login fragment. A non-empty device value is
 * saved on the DeviceInfo2 singleton before a b_2 task with code 29 is posted to the activity's UI
 * thread. Otherwise the message is toasted, and errors are toasted directly.
 */
package com.live.fox.ui.login;

import android.text.TextUtils;

import androidx.activity.b_2;

import com.live.fox.R;
import com.live.fox.utils.ToastUtils;

import verify.DeviceInfo2;
import captcha.ValidatingCallback;
public final class LoginValidateCallback extends ValidatingCallback {
    public final LoginByPhoneFragment loginFragment;

    public LoginValidateCallback(LoginByPhoneFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onError(int i, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public final void onValidate(String deviceType, String device, String message) {
        LoginByPhoneFragment fragment = loginFragment;
        if (!TextUtils.isEmpty(device)) {
            DeviceInfo2.getInstance().device = device;
            fragment.requireActivity().runOnUiThread(new b_2(fragment, 29));
        } else {
            // The generic failure text is replaced by the localized message
            String tip = TextUtils.isEmpty(message) ? message : message.equals("验证失败") ? fragment.getString(R.string.verify_error) : message;
            // An empty or null message reaches the toast unchanged.
            ToastUtils.showToast(tip);
        }
    }
}
