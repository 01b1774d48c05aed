/*
 * Refresh handler for LotteryHistoryDialog that resets its page counter to 0 and then calls
 * loadHistory(true). LoadMoreListenerA advances the same counter from there.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ResetOnRefreshListenerA implements OnRefreshListener {
    public final LotteryHistoryDialog owner;

    public ResetOnRefreshListenerA(LotteryHistoryDialog lotteryHistoryDialog) {
        this.owner = lotteryHistoryDialog;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout smartRefreshLayout) {
        this.owner.page = 0;
        this.owner.loadHistory(true);
    }
}
