package com.live.fox.ui.dialog;

public final class PageLoadMoreListener implements yb.b_2 {
    public final LotteryHistoryDialogAlt owner;

    public PageLoadMoreListener(LotteryHistoryDialogAlt lotteryHistoryDialogAlt) {
        this.owner = lotteryHistoryDialogAlt;
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
