/*
 * Handles the reply to a bind-card request: it logs any JSON body, starts the activity's countdown
 * on code 0, and on any other code cancels the countdown, runs its finish step and shows the
 * message.
 */
package com.live.fox.ui.mine.activity.moneyout;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class BindCardCallback extends JsonCallback {

    public final BindCardActivity activity;


    public BindCardCallback(BindCardActivity activity) {

        this.activity = activity;

    }


    @Override
    public final void onSuccess(int code, String msg, Object o) {

        if (o != null) {

            String jsonStr = (String) o;

            LogUtils2.logJson(jsonStr);

        }

        if (code != 0) {

            activity.countDownTimer.cancel();

            // cancel alone does not call onFinish, so it is called here directly.
            activity.countDownTimer.onFinish();

            ToastUtils.show(msg);

        } else {

            activity.countDownTimer.start();

        }

    }

}
