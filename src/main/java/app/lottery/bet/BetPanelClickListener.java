/*
 * Dispatches clicks in the bet panel by action code. Code 0 closes the chip window and 1 slides
 * the bet panel down and hides it with its mask. Code 2 refreshes the balance, 3 opens the
 * recharge screen, and any other code opens the draw history.
 */
package app.lottery.bet;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.config.AppConstants;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetPanelClickListener implements View.OnClickListener {

    private final int action;
    private final LotteryBetActivity activity;

    public BetPanelClickListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.getChipWindow().dismiss();
                break;
            }
            case 1: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                // Slide the bet panel down and hide it together with its mask
                final Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) this.activity.getBetFloatLayout().getHeight());
                // The panel's height is read while it is still visible, so the slide covers the
                // whole panel, and the slide lasts 500 ms.
                animation.setDuration(500L);
                this.activity.getBetFloatLayout().setAnimation(animation);
                this.activity.getBetFloatLayout().setVisibility(View.GONE);
                this.activity.getMaskImage().setVisibility(View.GONE);
                break;
            }
            case 2: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                this.activity.refreshBalance();
                break;
            }
            case 3: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                // The shared flag is set before the recharge screen starts, so it is already true
                // when that screen starts.
                AppConstants.openedFromLottery = true;
                this.activity.startActivity(new Intent(this.activity, RechargeNewActivity.class));
                break;
            }
            default: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                // The draw history window is shown first, then the history is reloaded.
                this.activity.showIssuePopup();
                this.activity.reloadHistory();
                break;
            }
        }
    }
}
