package com.live.fox.ui.dialog;

public final class LoadMoreListener implements yb.b_2 {
    public final ResultHistoryDialog owner;

    public LoadMoreListener(ResultHistoryDialog resultHistoryDialog) {
        this.owner = resultHistoryDialog;
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
