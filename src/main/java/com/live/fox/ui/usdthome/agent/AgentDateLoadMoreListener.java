package com.live.fox.ui.usdthome.agent;

import java.util.Calendar;
import java.util.Date;

/**
 * Counterpart to AgentDateRefreshListener. As a date callback, mode 2 sets the first tab's end
 * date and any other value the second tab's start date. When loading more, 0 advances the first
 * list's page and any other value the second's.
 */
public final class AgentDateLoadMoreListener implements yb.b_2, i2.e_2 {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentDateLoadMoreListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void a(Date date) {
        switch (mode) {
            case 2: {
                Calendar c = activity.nowCalendar;
                c.setTime(date);
                activity.endDateText.setText(activity.formatDate(date));
                activity.rangeText.setText(activity.formatDate(activity.startCalendar.getTime()) + "~" + activity.formatDate(c.getTime()));
                activity.showQueryStartPicker(activity.startTimeFrame);
                break;
            }
            default: {
                Calendar c = activity.startCalendar2;
                c.setTime(date);
                activity.startDateText2.setText(activity.formatDate(date));
                activity.rangeText2.setText(activity.formatDate(c.getTime()) + "~" + activity.formatDate(activity.endCalendar.getTime()));
                activity.showEndPicker(activity.endTimeFrame2);
                break;
            }
        }
    }

    @Override
    public final void f(ub.h_2 refreshLayout) {
        switch (mode) {
            case 0: {
                // The page index is bumped before the request so it asks for the next page; false
                // marks an append.
                ++activity.pageIndex;
                activity.requestProxyList(1, false);
                break;
            }
            default: {
                ++activity.pageIndex2;
                activity.requestProxyList(2, false);
                break;
            }
        }
    }
}
