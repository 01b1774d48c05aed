package com.live.fox.ui.dialog;

public final class HistoryLoadMoreListener2 implements yb.b_2 {
    public final KsHistoryDialog dialog;

    public HistoryLoadMoreListener2(KsHistoryDialog ksHistoryDialog) {
        this.dialog = ksHistoryDialog;
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        KsHistoryDialog ksHistoryDialog = this.dialog;
        // Advanced before the request, so the first load-more asks for page 1.
        ksHistoryDialog.page++;
        ksHistoryDialog.loadHistory(false);
    }
}
