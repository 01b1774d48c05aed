/*
 * Pull-to-refresh handler for KsHistoryDialog. It resets the page to 0 and calls
 * loadHistory(true), so the first page replaces the list and load-more is switched on again.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class HistoryRefreshListener2 implements OnRefreshListener {
    public final KsHistoryDialog dialog;

    public HistoryRefreshListener2(KsHistoryDialog ksHistoryDialog) {
        this.dialog = ksHistoryDialog;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout smartRefreshLayout) {
        KsHistoryDialog ksHistoryDialog = this.dialog;
        ksHistoryDialog.page = 0;
        ksHistoryDialog.loadHistory(true);
    }
}
