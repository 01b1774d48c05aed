/*
 * Restores full window opacity when a popup closes. Both action codes do the same thing, so the
 * code chosen at construction does not change the result.
 */
package app.lottery.bet;

import android.widget.PopupWindow;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetPopupDismissListener implements PopupWindow.OnDismissListener {

    private final int action;
    private final LotteryBetActivity activity;

    public BetPopupDismissListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        switch (this.action) {
            case 0: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                // An alpha of 1.0 is fully opaque.
                this.activity.setWindowAlpha(Float.valueOf(1.0f));
                break;
            }
            default: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                this.activity.setWindowAlpha(Float.valueOf(1.0f));
                break;
            }
        }
    }
}
