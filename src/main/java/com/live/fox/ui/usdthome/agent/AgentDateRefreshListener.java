/*
 * Counterpart of AgentDateLoadMoreListener on the same XiajiDailiActivity, also selected by mode.
 * As a time picker listener, mode 2 stores a new start date for the first panel and other modes
 * store a new end date for the second panel. Each then rebuilds the start~end label and calls the
 * opposite picker's show method. As a refresh listener, mode 0 resets page to 0 and requests list
 * 1, and other modes reset page1 and request list 2, both with the refresh flag set.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

public final class AgentDateRefreshListener implements OnRefreshListener, OnTimeSelectChangeListener {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentDateRefreshListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSelectChanged(Date date) {
        // The label pairs the changed Calendar with the untouched one from the same panel:
        // startDate with endDate for the first panel, startDate1 with endDate1 for the second.
        switch (mode) {
            case 2: {
                Calendar c = activity.startDate;
                c.setTime(date);
                activity.tv_tzjl_startdate.setText(activity.formatDate(date));
                activity.tv_top_time.setText(activity.formatDate(c.getTime()) + "~" + activity.formatDate(activity.endDate.getTime()));
                activity.showEndPicker(activity.fl_endtime);
                break;
            }
            default: {
                Calendar c = activity.endDate1;
                c.setTime(date);
                activity.tv_tzjl_enddate1.setText(activity.formatDate(date));
                activity.tv_top_time1.setText(activity.formatDate(activity.startDate1.getTime()) + "~" + activity.formatDate(c.getTime()));
                activity.showStartPicker1(activity.fl_starttime1);
                break;
            }
        }
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        switch (mode) {
            case 0: {
                // Resetting to 0 before the request restarts paging, and load-more then counts up
                // from there to 1, 2 and so on.
                activity.page = 0;
                activity.requestProxyList(1, true);
                break;
            }
            default: {
                activity.page1 = 0;
                activity.requestProxyList(2, true);
                break;
            }
        }
    }
}
