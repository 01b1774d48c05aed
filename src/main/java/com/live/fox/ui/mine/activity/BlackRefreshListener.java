/*
 * Restarts the blocked-user list on pull-to-refresh. The shared pageIndex is set to 0 first, so
 * that the following loadBlackList(true) reads page 0.
 */
package com.live.fox.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class BlackRefreshListener implements OnRefreshListener {
    public final BlackLIstActivity activity;

    public BlackRefreshListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.pageIndex=0;
        activity.loadBlackList(true);
    }
}
