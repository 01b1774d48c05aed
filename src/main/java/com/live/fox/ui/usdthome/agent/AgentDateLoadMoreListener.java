/*
 * Serves one of two roles for XiajiDailiActivity, chosen by mode. As a time picker listener, it
 * stores a picked date and redraws the start~end range label. As a load-more listener, it advances
 * a page counter and asks the activity for the next page. For dates, mode 2 edits the first
 * panel's end date and other modes edit the second panel's start date; for loading, mode 0 drives
 * list 1 and other modes drive list 2. All state lives on the activity and is shared with
 * AgentDateRefreshListener.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.Calendar;
import java.util.Date;

public final class AgentDateLoadMoreListener implements OnLoadMoreListener, OnTimeSelectChangeListener {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentDateLoadMoreListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onTimeSelectChanged(Date date) {
        // The picked date goes into the activity's Calendar before the label is built, so the
        // label pairs the untouched start with the new end.
        switch (mode) {
            case 2: {
                Calendar c = activity.endDate;
                c.setTime(date);
                activity.tv_tzjl_enddate.setText(activity.formatDate(date));
                activity.tv_top_time.setText(activity.formatDate(activity.startDate.getTime()) + "~" + activity.formatDate(c.getTime()));
                // Then showStartPicker is called with fl_starttime, the same call the start-row
                // click uses to build its picker.
                activity.showStartPicker(activity.fl_starttime);
                break;
            }
            default: {
                Calendar c = activity.startDate1;
                c.setTime(date);
                activity.tv_tzjl_startdate1.setText(activity.formatDate(date));
                activity.tv_top_time1.setText(activity.formatDate(c.getTime()) + "~" + activity.formatDate(activity.endDate1.getTime()));
                activity.showEndPicker1(activity.fl_endtime1);
                break;
            }
        }
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        switch (mode) {
            case 0: {
                // The page is bumped before the request and false is passed, whereas the refresh
                // listener resets the page to 0 and passes true.
                ++activity.page;
                activity.requestProxyList(1, false);
                break;
            }
            default: {
                ++activity.page1;
                activity.requestProxyList(2, false);
                break;
            }
        }
    }
}
