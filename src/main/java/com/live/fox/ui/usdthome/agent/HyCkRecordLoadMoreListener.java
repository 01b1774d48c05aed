package com.live.fox.ui.usdthome.agent;

public final class HyCkRecordLoadMoreListener implements yb.b_2 {
    public final HyCkRecordActivity activity;

    public HyCkRecordLoadMoreListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(ub.h_2 refreshLayout) {
        // Loads the next page for the same "type" extra, which defaults to 1.
        activity.page++;
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), false);
    }
}
