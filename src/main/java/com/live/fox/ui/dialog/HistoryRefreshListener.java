/*
 * Resets the owning LotteryHistoryDialog3 to page 0 and reloads it as a refresh, so the adapter's
 * rows are replaced when non-empty data comes back.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class HistoryRefreshListener implements OnRefreshListener {

    public final LotteryHistoryDialog3 owner;

    public HistoryRefreshListener(LotteryHistoryDialog3 owner) {
        this.owner=owner;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout layout) {
        // Pull down refresh
        LotteryHistoryDialog3 dialog = owner;
        dialog.page = 0;
        dialog.loadHistory(true);
    }
}
