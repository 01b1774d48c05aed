package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ResetOnRefreshListenerA implements yb.c_2 {
    public final LotteryHistoryDialog owner;

    public ResetOnRefreshListenerA(LotteryHistoryDialog lotteryHistoryDialog) {
        this.owner = lotteryHistoryDialog;
    }

    @Override
    public final void e(SmartRefreshLayout smartRefreshLayout) {
        this.owner.page = 0;
        this.owner.loadHistory(true);
    }
}
