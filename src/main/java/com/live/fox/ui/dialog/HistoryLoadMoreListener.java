/*
 * Moves the owning LotteryHistoryDialog3 to the next page and loads it as an append; if that load
 * fails, loadHistory steps the page back, so the counter stays on the last loaded page.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class HistoryLoadMoreListener implements OnLoadMoreListener {

    public final LotteryHistoryDialog3 owner;
    public HistoryLoadMoreListener(LotteryHistoryDialog3 owner) {
        this.owner=owner;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout layout) {
        // Pull up to load more list
        LotteryHistoryDialog3 dialog = owner;
        dialog.page++;
        dialog.loadHistory(false);
    }
}
