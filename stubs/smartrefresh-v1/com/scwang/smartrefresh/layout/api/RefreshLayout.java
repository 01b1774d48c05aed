// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): what listeners and callers
// may do with the layout, written from its callers in this app.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** The content only bounces: pulling never refreshes nor loads more. */
    RefreshLayout setEnablePureScrollMode(boolean enabled);

    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends loading and keeps the footer on "no more data" until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
