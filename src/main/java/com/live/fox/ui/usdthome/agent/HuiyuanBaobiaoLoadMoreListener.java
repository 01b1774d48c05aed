package com.live.fox.ui.usdthome.agent;

public final class HuiyuanBaobiaoLoadMoreListener implements yb.b_2 {
    public final HuiyuanBaobiaoActivity activity;

    public HuiyuanBaobiaoLoadMoreListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(ub.h_2 refreshLayout) {
        // Advances page before loading, so the result is appended rather than replacing the list.
        activity.page++;
        activity.loadReport(false, false);
    }
}
