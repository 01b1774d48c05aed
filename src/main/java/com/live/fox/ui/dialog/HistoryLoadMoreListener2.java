/*
 * Load-more handler for KsHistoryDialog. It advances the dialog's page by one before calling
 * loadHistory(false), because loadHistory only reads the page field and then appends the rows it
 * gets back.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class HistoryLoadMoreListener2 implements OnLoadMoreListener {
    public final KsHistoryDialog dialog;

    public HistoryLoadMoreListener2(KsHistoryDialog ksHistoryDialog) {
        this.dialog = ksHistoryDialog;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        KsHistoryDialog ksHistoryDialog = this.dialog;
        ksHistoryDialog.page++;
        ksHistoryDialog.loadHistory(false);
    }
}
