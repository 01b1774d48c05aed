// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): the pull-up callback,
// written from its callers in this app.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
