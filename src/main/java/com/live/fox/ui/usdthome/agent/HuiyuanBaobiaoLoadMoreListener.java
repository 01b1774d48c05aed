/*
 * Handles the load-more gesture on the member report list: it advances the activity's shared page
 * counter and requests that page with both flags false.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class HuiyuanBaobiaoLoadMoreListener implements OnLoadMoreListener {
    public final HuiyuanBaobiaoActivity activity;

    public HuiyuanBaobiaoLoadMoreListener(HuiyuanBaobiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is incremented before the call, so loadReport sees the next page number.
        activity.page++;
        activity.loadReport(false, false);
    }
}
