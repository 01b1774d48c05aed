/*
 * Unlike BetPopupDismissListener it takes no action code, yet it sets the same alpha of 1.0, so
 * either listener gives the same result on a popup.
 */
package app.lottery.bet;

import android.widget.PopupWindow;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

/**
 * Restores the window alpha when a popup is dismissed.
 */
public final class BetPopupResetListener implements PopupWindow.OnDismissListener {

    private final LotteryBetActivity activity;

    public BetPopupResetListener(LotteryBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
        this.activity.setWindowAlpha(Float.valueOf(1.0f));
    }
}
