/*
 * Routes a click to one popup action by its action code: 0 closes the rule window, 1 opens the bet
 * record, and any other code closes the bet window.
 */
package app.lottery.bet;

import android.view.View;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetDismissClickListener implements View.OnClickListener {

    private final int action;
    private final LotteryBetActivity activity;

    public BetDismissClickListener(LotteryBetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.getRuleWindow().dismiss();
                break;
            }
            case 1: {
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                this.activity.showBetRecord();
                break;
            }
            // Every code other than 0 and 1 lands here, so any new code closes the bet window.
            default: {
                this.activity.getBetWindow().dismiss();
                break;
            }
        }
    }
}
