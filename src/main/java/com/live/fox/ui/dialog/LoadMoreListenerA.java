package com.live.fox.ui.dialog;

public final class LoadMoreListenerA implements yb.b_2 {
    public final LotteryHistoryDialog owner;

    public LoadMoreListenerA(LotteryHistoryDialog lotteryHistoryDialog) {
        this.owner = lotteryHistoryDialog;
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
