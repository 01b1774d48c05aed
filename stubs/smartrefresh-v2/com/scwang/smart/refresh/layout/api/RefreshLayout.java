// Stand-in for SmartRefreshLayout 2.x (the served 2.0.6 jars are built on the pre-AndroidX support
// library): what listeners and callers may do with the layout, written from its callers in this app.
package com.scwang.smart.refresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout finishRefresh();

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Ends loading after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Opens the header and starts a refresh as if the user had pulled; false when it can't now. */
    boolean autoRefresh();

    /** Opens the footer and starts loading as if the user had pulled up; false when it can't now. */
    boolean autoLoadMore();

    @NonNull
    RefreshState getState();
}
