/*
 * Handles the result of submitting the phone form. On code 0 it closes the screen and shows the
 * success text; otherwise it shows the server message.
 */
package com.live.fox.ui.usdthome.agent;

import network.result.HttpResult;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

public final class PhoneSubmitCallback extends JsonCallback<Object> {
    public final PhoneActivity activity;

    public PhoneSubmitCallback(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, Object datas) {
        String successMsg = activity.getString(R.string.submit_sucess);
        if (code == 0) {
            msg = successMsg;
        }
        if (code == 0) {
            activity.finish();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void onError(HttpResult result) {
        // Errors cancel any countdown left by the SMS request and reset the send button, but this
        // path shows no toast.
        super.onError(result);
        if (activity.btver.countDownTimer != null) {
            activity.btver.countDownTimer.cancel();
        }
        activity.btver.resetButton();
    }
}
