/*
 * Same load-more step for LotteryHistoryDialog: the page counter is incremented before
 * loadHistory(false) runs, so the request sees the new page. ResetOnRefreshListenerA is the
 * matching refresh side.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListenerA implements OnLoadMoreListener {
    public final LotteryHistoryDialog owner;

    public LoadMoreListenerA(LotteryHistoryDialog lotteryHistoryDialog) {
        this.owner = lotteryHistoryDialog;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
