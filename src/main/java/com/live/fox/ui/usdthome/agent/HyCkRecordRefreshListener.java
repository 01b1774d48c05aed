package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HyCkRecordRefreshListener implements yb.c_2 {
    public final HyCkRecordActivity activity;

    public HyCkRecordRefreshListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(SmartRefreshLayout refreshLayout) {
        activity.page = 0;
        // Restarts at page 0 with the intent's "type" extra, which defaults to 1.
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), true);
    }
}
