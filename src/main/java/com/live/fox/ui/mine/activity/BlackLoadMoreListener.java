/*
 * Pages further into the blocked-user list. Each load-more gesture increments the activity's
 * shared pageIndex, then asks it to load with false, the non-refresh mode.
 */
package com.live.fox.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class BlackLoadMoreListener implements OnLoadMoreListener {
    public final BlackLIstActivity activity;

    public BlackLoadMoreListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex++;
        activity.loadBlackList(false);
    }
}
