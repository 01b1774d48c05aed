/*
 * Fills LiveHomeFragment's tabs and pager from the list of live columns returned by the server. A
 * null list falls back to ApiConfig's default columns. A non-null list is stored as JSON under the
 * key "data" in the "livecolumn" cache store. Each column becomes a tab that carries the column as
 * its tag, and the pager then gets an adapter built from the same list.
 */
package app.notice;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LiveColumn;
import com.live.fox.utils.CacheStore;

import app.util.ApiConfig;
import pager.LiveRoomListPagerAdapter;

import java.util.List;

public final class ColumnCallback
extends JsonCallback<List<LiveColumn>> {
public final LiveHomeFragment fragment;

public ColumnCallback(LiveHomeFragment liveHomeFragment) {
    super();
    this.fragment = liveHomeFragment;
}

@Override // com.live.fox.common.JsonCallback
public final void onSuccess(int code, String message, List<LiveColumn> list) {
    List<LiveColumn> columns = list;
    LiveHomeFragment liveHomeFragment = this.fragment;
    // Nothing is touched once the fragment is detached, because the code below uses its views and
    // its child fragment manager.
    if (liveHomeFragment.isAdded()) {
        if (columns == null) {
            columns = ApiConfig.getDefaultColumns();
        } else {
            CacheStore cacheStore = CacheStore.getInstance("livecolumn");
            cacheStore.put("data", new Gson().toJson(columns));
        }
        for (int i = 0; i < columns.size(); i++) {
            LiveColumn liveColumn = columns.get(i);
            TabLayout.Tab tab = liveHomeFragment.tabLayout.newTab();
            tab.setText(liveColumn.getName());
            tab.setTag(liveColumn);
            liveHomeFragment.tabLayout.addTab(tab);
        }
        liveHomeFragment.tabLayout.setupWithViewPager(liveHomeFragment.viewPager);
        LiveRoomListPagerAdapter pagerAdapter = new LiveRoomListPagerAdapter(liveHomeFragment.getChildFragmentManager(), columns);
        liveHomeFragment.viewPager.setAdapter(pagerAdapter);
        // The second tab is preferred: with three columns the tab at index 1 is selected, with one
        // column the tab at index 0 is selected, and with no columns nothing is selected.
        if (liveHomeFragment.tabLayout.getTabCount() > 1) {
            TabLayout tabLayout = liveHomeFragment.tabLayout;
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else if (liveHomeFragment.tabLayout.getTabCount() > 0) {
            TabLayout tabLayout = liveHomeFragment.tabLayout;
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }
    }
}
}
