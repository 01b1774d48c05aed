/*
 * Follows the same pattern as BetTabClickListener but uses the odd modes: action 0 refreshes the
 * bet list in mode 1 and any other action in mode 3. Each call passes on the list, tzList, count
 * and amount views given at construction. Together the two listeners reach modes 0 to 4.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.List;

public final class BetTabModeClickListener implements View.OnClickListener {

    private final int action;
    private final LotteryBetActivity activity;
    private final List list;
    private final List tzList;
    private final TextView countText;
    private final TextView amountText;

    public BetTabModeClickListener(LotteryBetActivity activity, List list, List tzList, TextView countText, TextView amountText, int action) {
        this.action = action;
        this.activity = activity;
        this.list = list;
        this.tzList = tzList;
        this.countText = countText;
        this.amountText = amountText;
    }

    @Override
    public final void onClick(View view) {
        // Action n maps to mode 2n+1, so action 0 gives mode 1, and every code above 0 gives mode
        // 3.
        switch (this.action) {
            case 0: {
                final LotteryBetActivity activity = this.activity;
                final List list = this.list;
                final List tzList = this.tzList;
                final TextView countText = this.countText;
                final TextView amountText = this.amountText;
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                activity.refreshBetList(1, list, tzList, countText, amountText);
                break;
            }
            // Any action other than 0 lands here, negative codes included.
            default: {
                final LotteryBetActivity activity = this.activity;
                final List list = this.list;
                final List tzList = this.tzList;
                final TextView countText = this.countText;
                final TextView amountText = this.amountText;
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                activity.refreshBetList(3, list, tzList, countText, amountText);
                break;
            }
        }
    }
}
