/*
 * Pull-to-refresh handler for ResultHistoryDialog. It sets page back to 0 before calling
 * loadHistory(true), so the reload starts from the first page, which LoadMoreListener then counts
 * up from.
 */
package com.live.fox.ui.dialog;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ResetOnRefreshListener implements OnRefreshListener {
    public final ResultHistoryDialog owner;

    public ResetOnRefreshListener(ResultHistoryDialog resultHistoryDialog) {
        this.owner = resultHistoryDialog;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout smartRefreshLayout) {
        this.owner.page = 0;
        this.owner.loadHistory(true);
    }
}
