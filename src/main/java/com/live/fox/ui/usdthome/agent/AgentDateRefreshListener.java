package com.live.fox.ui.usdthome.agent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Calendar;
import java.util.Date;

/**
 * Mode picks the target. As a date callback, 2 updates the first tab's start date and any other
 * value the second tab's end date. As a refresh callback, 0 reloads the first list and any other
 * value the second.
 */
public final class AgentDateRefreshListener implements yb.c_2, i2.e_2 {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentDateRefreshListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a(Date date) {
        switch (mode) {
            case 2: {
                Calendar c = activity.startCalendar;
                c.setTime(date);
                activity.startDateText.setText(activity.formatDate(date));
                // The range label pairs the new start date with the first tab's end date, which is
                // held in nowCalendar.
                activity.rangeText.setText(activity.formatDate(c.getTime()) + "~" + activity.formatDate(activity.nowCalendar.getTime()));
                activity.showStartPicker(activity.endTimeFrame);
                break;
            }
            default: {
                Calendar c = activity.endCalendar;
                c.setTime(date);
                activity.endDateText2.setText(activity.formatDate(date));
                activity.rangeText2.setText(activity.formatDate(activity.startCalendar2.getTime()) + "~" + activity.formatDate(c.getTime()));
                activity.showQueryEndPicker(activity.queryEndTimeFrame);
                break;
            }
        }
    }

    @Override
    public final void e(SmartRefreshLayout refreshLayout) {
        switch (mode) {
            case 0: {
                // The page is reset to 0 before the request; true marks the call as a refresh.
                activity.pageIndex = 0;
                activity.requestProxyList(1, true);
                break;
            }
            default: {
                activity.pageIndex2 = 0;
                activity.requestProxyList(2, true);
                break;
            }
        }
    }
}
