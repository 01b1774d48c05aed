package com.live.fox.ui.dialog;

import ub.h_2;
import yb.b_2;

/**
 * Pull-up handler for LotteryHistoryDialog3.
 */
public final class HistoryLoadMoreListener implements b_2 {

    public final LotteryHistoryDialog3 owner;
    public HistoryLoadMoreListener(LotteryHistoryDialog3 owner) {
        this.owner=owner;
    }

    @Override
    public final void f(h_2 layout) {
        // Pull up to load more list
        LotteryHistoryDialog3 dialog = owner;
        // The page is advanced before the request so that the next page is fetched. Load-more mode
        // appends the rows to the list.
        dialog.page++;
        dialog.loadHistory(false);
    }
}
