/*
 * Load-more handler for LotteryHistoryDialogAlt. It increments the dialog's page field and then
 * calls loadHistory(false), so the next page number is in place before loading starts.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class PageLoadMoreListener implements OnLoadMoreListener {
    public final LotteryHistoryDialogAlt owner;

    public PageLoadMoreListener(LotteryHistoryDialogAlt lotteryHistoryDialogAlt) {
        this.owner = lotteryHistoryDialogAlt;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
