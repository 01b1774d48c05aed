/*
 * Refreshes the activity's bet list for one of three tab codes. Action 0 asks refreshBetList for
 * mode 0, action 1 asks for mode 2, and any other action asks for mode 4. The lists and text views
 * given at construction are passed on as they are, so the activity fills the same list, tzList,
 * count and amount views each time.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.List;

public final class BetTabClickListener implements View.OnClickListener {

    private final int action;
    private final LotteryBetActivity activity;
    private final List list;
    private final List tzList;
    private final TextView countText;
    private final TextView amountText;

    public BetTabClickListener(LotteryBetActivity activity, List list, List tzList, TextView countText, TextView amountText, int action) {
        this.action = action;
        this.activity = activity;
        this.list = list;
        this.tzList = tzList;
        this.countText = countText;
        this.amountText = amountText;
    }

    @Override
    public final void onClick(View view) {
        // Action n maps to mode 2n, so action 1 gives mode 2, and every code above 1 gives mode 4.
        switch (this.action) {
            case 0: {
                // The fields are copied to locals only to be passed on, so the call gets the same
                // references.
                final LotteryBetActivity activity = this.activity;
                final List list = this.list;
                final List tzList = this.tzList;
                final TextView countText = this.countText;
                final TextView amountText = this.amountText;
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                activity.refreshBetList(0, list, tzList, countText, amountText);
                break;
            }
            case 1: {
                final LotteryBetActivity activity = this.activity;
                final List list = this.list;
                final List tzList = this.tzList;
                final TextView countText = this.countText;
                final TextView amountText = this.amountText;
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                activity.refreshBetList(2, list, tzList, countText, amountText);
                break;
            }
            default: {
                final LotteryBetActivity activity = this.activity;
                final List list = this.list;
                final List tzList = this.tzList;
                final TextView countText = this.countText;
                final TextView amountText = this.amountText;
                final int defaultIndex = LotteryBetActivity.DEFAULT_INDEX;
                activity.refreshBetList(4, list, tzList, countText, amountText);
                break;
            }
        }
    }
}
