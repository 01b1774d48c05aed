/*
 * Handles pull-to-refresh on the member report list by resetting the shared page counter and
 * reloading with the first flag true.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


public final class HuiyuanBaobiaoRefreshListener implements OnRefreshListener {
    public final HuiyuanBaobiaoActivity activity;

    public HuiyuanBaobiaoRefreshListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page numbering starts at 0, and the load-more listener's increments continue from here.
        activity.page = 0;
        activity.loadReport(true, false);
    }
}
