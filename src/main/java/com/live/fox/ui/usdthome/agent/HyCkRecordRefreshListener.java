/*
 * Restarts the record list at page 0 and reloads it for the intent's record type with the flag
 * true.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


public final class HyCkRecordRefreshListener implements OnRefreshListener {
    public final HyCkRecordActivity activity;

    public HyCkRecordRefreshListener(HyCkRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.page = 0;
        // Reads the same 'type' extra, with default 1, as the load-more listener, so both fetch
        // the same kind of record.
        activity.loadRecords(activity.getIntent().getIntExtra("type", 1), true);
    }
}
