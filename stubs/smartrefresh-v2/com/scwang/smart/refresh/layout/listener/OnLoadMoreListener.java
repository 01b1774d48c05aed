// Stand-in for SmartRefreshLayout 2.x (the served 2.0.6 jars are built on the pre-AndroidX support
// library): the pull-up callback, written from its callers in this app.
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
