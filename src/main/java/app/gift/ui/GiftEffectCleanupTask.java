package app.gift.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lbz.mmzb.R;

import java.util.TimerTask;

/**
 * Periodic task that removes expired gift-effect views from the stage.
 * Runs every 3 seconds.  A gift view is removed once it has been on screen
 * for 3 seconds or more.
 */
public final class GiftEffectCleanupTask extends TimerTask {

    public final GiftEffectFragment fragment;

    public GiftEffectCleanupTask(GiftEffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The task first runs with no delay from onCreate, before onCreateView assigns giftGroup.
        // Early runs can therefore find it null.
        if (fragment.giftGroup == null) return;

        int childCount = fragment.giftGroup.getChildCount();
        long now = System.currentTimeMillis();
        for (int i = 0; i < childCount; i++) {
            // Each gift container has its tag of type Long (entry timestamp)
            long entryTime = (Long) fragment.giftGroup.getChildAt(i)
                    .findViewById(R.id.luck_star).getTag();
            // Every row must carry a Long tag on its luck_star view. A missing or non-Long tag
            // throws here.
            if (now - entryTime >= 3000L) {
                fragment.removeGiftView(i);
            }
        }
    }
}
