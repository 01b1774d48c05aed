package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HuiyuanBaobiaoRefreshListener implements yb.c_2 {
    public final HuiyuanBaobiaoActivity activity;

    public HuiyuanBaobiaoRefreshListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(SmartRefreshLayout refreshLayout) {
        // Pull-to-refresh resets page to 0 so the report reloads from the first page.
        activity.page = 0;
        activity.loadReport(true, false);
    }
}
