/*
 * Handles the reply to a gold exchange in the same order as the diamond exchange: re-enable
 * submit, log data, hide loading, then on code 0 deduct, toast, clear and close, or else show msg.
 */
package app.moneyout;

import com.google.gson.Gson;
import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.utils.LogUtils2;

public final class ExchangeGoldCallback extends JsonCallback {
    public final ExChangeMoneyActivity activity;
    public final long amount;


    public ExchangeGoldCallback(ExChangeMoneyActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(int code, String msg, Object data) {
        activity.submitButton.setClickable(true);
        if (null != data) {
            LogUtils2.log(code + "," + msg + "," + new Gson().toJson(data));
        }
        activity.hideLoading();
        if (code == 0) {
            // Only the activity's moneyCount is lowered, e.g. 1000 minus 300 leaves 700; the
            // stored user is not touched here.
            activity.moneyCount = activity.moneyCount - amount;
            activity.showToastTip(true, activity.getString(R.string.goldDuiSuccess));
            activity.moneyInput.setText("");
            activity.finish();
        } else {
            activity.showToastTip(false, msg);
        }
    }
}
