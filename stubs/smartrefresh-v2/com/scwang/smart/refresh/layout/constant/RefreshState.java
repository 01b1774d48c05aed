// Stand-in for SmartRefreshLayout 2.x (the served 2.0.6 jars are built on the pre-AndroidX support
// library): the states the layout passes through, written from its callers in this app.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
