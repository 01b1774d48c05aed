package app.gift.ui;

import androidx.viewpager.widget.ViewPager;

import com.live.fox.data.entity.Gift;
import com.live.fox.ui.view.GiftPanelView;

import java.util.List;

public final class GiftPagerListener extends ViewPager.SimpleOnPageChangeListener {

    public final GiftPanelView view;
    public GiftPagerListener(GiftPanelView view) {
        super();
        this.view = view;
    }

    /**
     * newPage indexes viewPagers and tabTitles in parallel, and giftMap is keyed by tab title.
     * currentTab is updated only after the list has been refreshed.
     */
    @Override  // androidx.viewpager.widget.ViewPager$OnPageChangeListener
    public void onPageSelected(int newPage) {
        // Read the selected tab's current sub-page
        ViewPager activePager = (ViewPager) view.viewPagers.get(newPage);
        view.currentItem = activePager.getCurrentItem();

        // Re-populate the panel's gift item list for the newly visible tab
        String tabTitle  = view.tabTitles.get(newPage);
        List<Gift> tabGifts = view.giftMap.get(tabTitle);
        view.updateGiftList(view.currentItem, tabGifts);

        // Update current tab index
        view.currentTab = newPage;
    }
}
