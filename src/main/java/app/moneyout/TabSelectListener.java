package app.moneyout;

import com.google.android.material.tabs.TabLayout;

/**
 * Status tabs of the withdrawal records: the chosen tab (all, passed, pending, rejected, in the
 * order of withdrawal_tab_title) becomes tabType and the list is filtered to it.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final WithdrawFragment fragment;

    public TabSelectListener(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.tabType = tab.getPosition() + 1;
        fragment.filterByTab(fragment.tabType);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
