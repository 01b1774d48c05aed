/*
 * Advances the result history dialog to the next page on a load-more gesture. It increments the
 * dialog's page counter and then calls loadHistory(false), unlike ResetOnRefreshListener, which
 * resets page to 0 and passes true.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final ResultHistoryDialog owner;

    public LoadMoreListener(ResultHistoryDialog resultHistoryDialog) {
        this.owner = resultHistoryDialog;
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.owner.page++;
        this.owner.loadHistory(false);
    }
}
