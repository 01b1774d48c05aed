// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): the states the layout
// passes through and reports to its header and footer, written from its callers in this app.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
