package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HistoryRefreshListener2 implements yb.c_2 {
    public final KsHistoryDialog dialog;

    public HistoryRefreshListener2(KsHistoryDialog ksHistoryDialog) {
        this.dialog = ksHistoryDialog;
    }

    @Override
    public final void e(SmartRefreshLayout smartRefreshLayout) {
        KsHistoryDialog ksHistoryDialog = this.dialog;
        // Reset before reloading so a refresh always fetches the first page.
        ksHistoryDialog.page = 0;
        ksHistoryDialog.loadHistory(true);
    }
}
