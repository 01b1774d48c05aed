/*
 * Unlocks the activity's drawer each time the drawer enters state 0, which is the DrawerLayout
 * idle state.
 */
package app.lottery.bet;

import androidx.drawerlayout.widget.DrawerLayout;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class BetDrawerUnlockListener extends DrawerLayout.SimpleDrawerListener
{
    private final LotteryBetActivity activity;

    public BetDrawerUnlockListener(LotteryBetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerStateChanged(final int newState) {
        if (newState == 0) {
            // Lock mode 0 is LOCK_MODE_UNLOCKED, so the drawer can be swiped again.
            this.activity.getDrawerLayout().setDrawerLockMode(0);
        }
    }
}
