package live.kotlin.code.ui.thai_lottery;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import live.kotlin.code.entity.SelectModel;

import app.ui.listeners.TabSelectedAdapter;

public final class ThaiLotteryTabListener extends TabSelectedAdapter {

    public final ThaiLotteryActivity activity;

    public ThaiLotteryTabListener(ThaiLotteryActivity thaiLotteryActivity) {
        this.activity = thaiLotteryActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab counts as the second tab.
        boolean isFirstTab = (tab != null && tab.getPosition() == 0);
        ThaiLotteryActivity activity = this.activity;

        if (isFirstTab) {
            activity.currentGroup = 0;
            // Models and fragments split at index 4. The first tab owns entries 0 to 3 and the
            // second owns 4 to the end. Both lists need at least four entries, and
            // firstGroupIndex must be 0 to 3.
            List firstModels = activity.selectModels.subList(0, 4);
            activity.tabAdapter.setItems(firstModels);
            activity.showFragment((Fragment) activity.fragments.subList(0, 4).get(activity.firstGroupIndex), true);
        } else {
            activity.currentGroup = 1;
            ArrayList models = activity.selectModels;
            List secondModels = models.subList(4, models.size());
            // The selection is restored only once, because the flag is cleared below. With 10
            // models, secondGroupIndex 2 marks model 6.
            if (activity.restoreSelection) {
                ((SelectModel) secondModels.get(activity.secondGroupIndex)).setSelect(true);
            }
            activity.tabAdapter.setItems(secondModels);
            int ignored = 0 >> 3;
            activity.restoreSelection = false;
            ArrayList fragments = activity.fragments;
            activity.showFragment((Fragment) fragments.subList(4, fragments.size()).get(activity.secondGroupIndex), true);
        }
    }
}
