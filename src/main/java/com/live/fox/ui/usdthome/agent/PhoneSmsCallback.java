/*
 * Once the phone value passes validation, requests an SMS verification code for it and runs the
 * send button's countdown. The number and the code type come from the activity's state and intent.
 * The inner callback starts the timer on success and cancels it and restores the button on error.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.http.RequestHelper;
import captcha.ValidatingCallback;
import network.result.HttpResult;

public final class PhoneSmsCallback extends ValidatingCallback {
    public final PhoneActivity activity;

    public PhoneSmsCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidate(String field, String value, String errorMsg) {
        // An empty value sends nothing and shows no message.
        if (!TextUtils.isEmpty(value)) {
            int type = 2;
            Intent intent = activity.getIntent();
            int intExtra = intent.getIntExtra("type", 1);
            // Code type 2 is the default. An intent 'type' extra of 2 selects 7 instead, and a
            // missing extra counts as 1.
            if (intExtra == 2) {
                type = 7;
            }
            Editable text = activity.phone.getText();
            String phone;
            // When the number is locked, the stored user's phone is sent and the field text is
            // ignored.
            if (activity.phoneLocked) {
                UserManager.getInstance();
                phone = UserManager.getUser().getPhone();
            } else {
                phone = text.toString();
            }
            int smsType = type;
            JsonCallback<Integer> callback = new JsonCallback<Integer>() {
                @Override
                public void onSuccess(int code, String msg, Integer datas) {
                    String successMsg = activity.getString(R.string.submit_sucess);
                    if (code == 0) {
                        TimingButton button = activity.btver;
                        // CountdownTicker is an inner class of TimingButton, built from the
                        // button's own duration and interval. Storing it in countDownTimer lets
                        // the error paths cancel it.
                        TimingButton.CountdownTicker timer = button.new CountdownTicker(button.totalDuration, button.tickInterval);
                        button.countDownTimer = timer;
                        timer.start();
                        // Only code 0 replaces the server message with the success text.
                        msg = successMsg;
                    }
                    ToastUtils.show(msg);
                }

                @Override
                public void onError(HttpResult result) {
                    // The error path stops any running countdown and resets the button so that
                    // another code can be requested.
                    super.onError(result);
                    if (activity.btver.countDownTimer != null) {
                        activity.btver.countDownTimer.cancel();
                    }
                    activity.btver.resetButton();
                    ToastUtils.show(result.getMessage());
                }
            };
            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/order/sms/config/send/vcode");

            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("mobile", phone);
            // The type is sent as a string, for example "7".
            params.put("type", String.valueOf(smsType));
            RequestHelper.postJson("", url, params, callback);
        }
    }

    @Override
    public void onError(int code, String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
