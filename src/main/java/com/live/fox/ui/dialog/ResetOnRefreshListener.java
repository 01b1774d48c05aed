package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ResetOnRefreshListener implements yb.c_2 {
    public final ResultHistoryDialog owner;

    public ResetOnRefreshListener(ResultHistoryDialog resultHistoryDialog) {
        this.owner = resultHistoryDialog;
    }

    @Override
    public final void e(SmartRefreshLayout smartRefreshLayout) {
        this.owner.page = 0;
        this.owner.loadHistory(true);
    }
}
