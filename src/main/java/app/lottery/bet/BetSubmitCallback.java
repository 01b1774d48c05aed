/*
 * Handles the reply to the bet post. A non-zero code shows the server message and changes nothing.
 * Code 0 shows a success toast, resets the selections, clears the bet list and closes the bet
 * window.
 */
package app.lottery.bet;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class BetSubmitCallback extends JsonCallback {

    private final LotteryBetActivity activity;
    private final List betList;

    public BetSubmitCallback(LotteryBetActivity activity, List betList) {
        this.activity = activity;
        this.betList = betList;
    }

    @Override
    public final void onSuccess(final int code, final String msg, final Object data) {
        if (code != 0) {
            ToastUtils.show(msg);
        } else {
            ToastUtils.show(this.activity.getResources().getString(R.string.xizhsss));
            final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
            this.activity.resetSelections();
            // This is the same list object the click listener sent, so the caller's list empties
            // too.
            this.betList.clear();
            this.activity.getBetWindow().dismiss();
        }
    }
}
