package com.live.fox.ui.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import yb.c_2;

/**
 * Pull-down handler for LotteryHistoryDialog3.
 */
public final class HistoryRefreshListener implements c_2 {

    public final LotteryHistoryDialog3 owner;

    public HistoryRefreshListener(LotteryHistoryDialog3 owner) {
        this.owner=owner;
    }

    @Override
    public final void e(SmartRefreshLayout layout) {
        // Pull down refresh
        LotteryHistoryDialog3 dialog = owner;
        // Reset first, because loadHistory sends the current page. Refresh mode then replaces the
        // list instead of appending.
        dialog.page = 0;
        dialog.loadHistory(true);
    }
}
