/*
 * Advances the record list's page counter and loads the next page of records for the type passed
 * in the launching intent.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class HyCkRecordLoadMoreListener implements OnLoadMoreListener {
    public final HyCkRecordActivity activity;

    public HyCkRecordLoadMoreListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        activity.page++;
        // The record type comes from the 'type' extra, with the same default of 1 as the refresh
        // listener. The second argument here is false, where refresh passes true.
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), false);
    }
}
