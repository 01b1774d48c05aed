/*
 * Handles the reply to a diamond exchange. It re-enables submit, logs any returned data as JSON
 * and hides loading. On code 0 it lowers the stored user's anchor coin by the amount, shows
 * success, clears the input and closes; otherwise it shows msg.
 */
package app.moneyout;

import com.google.gson.Gson;
import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.utils.LogUtils2;

import com.live.fox.manager.UserManager;

public final class ExchangeDiamondCallback extends JsonCallback {
    public final ExChangeMoneyActivity activity;
    public final long amount;


    public ExchangeDiamondCallback(ExChangeMoneyActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        // Re-enabled before the result is checked, so the user can try again after a failure.
        activity.submitButton.setClickable(true);
        if (null != data) {
            LogUtils2.log(code + "," + msg + "," + new Gson().toJson(data));
        }
        activity.hideLoading();
        if (code == 0) {
            // The new value is based on the activity's user, not the stored one; e.g. 500 there
            // with amount 200 stores 300.
            UserManager.getUser().setAnchorCoin(activity.user.getAnchorCoin() - amount);
            activity.showToastTip(true, activity.getString(R.string.duiSuccess));
            activity.moneyInput.setText("");
            activity.finish();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
