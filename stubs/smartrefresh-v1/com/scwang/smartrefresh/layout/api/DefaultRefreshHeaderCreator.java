// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): makes the header of every
// layout that has none in its XML, written from its callers in this app.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
