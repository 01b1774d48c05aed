package com.live.fox.ui.mine.activity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BlackRefreshListener implements yb.c_2 {
    public final BlackLIstActivity activity;

    public BlackRefreshListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e(SmartRefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 0 before reloading; true marks the call as a refresh.
        activity.pageIndex=0;
        activity.loadBlackList(true);
    }
}
