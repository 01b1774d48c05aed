package com.live.fox.ui.mine.activity;

public final class BlackLoadMoreListener implements yb.b_2 {
    public final BlackLIstActivity activity;

    public BlackLoadMoreListener(BlackLIstActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        // The page advances before the request; false marks the call as a load-more.
        activity.pageIndex++;
        activity.loadBlackList(false);
    }
}
