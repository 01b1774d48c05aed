/*
 * Acts as the member list's pull-to-refresh handler and as the end-date picker's change listener,
 * mirroring MyHuiyuanDateLoadMoreListener for the other end of the range.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


import java.util.Date;

public final class MyHuiyuanDateRefreshListener implements OnTimeSelectChangeListener, OnRefreshListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanDateRefreshListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        //结束日期
        activity.todayCalendar.setTime(date);
        // Once todayCalendar holds the end date, the label is rebuilt as start~end. Unlike the
        // start-date handler, this one makes the picker call after the updates.
        activity.endDateText.setText(activity.formatDate(date));
        activity.timeText.setText(activity.formatDate(activity.monthStartCalendar.getTime()) + "~" + activity.formatDate(activity.todayCalendar.getTime()));
        MyHuiyuanActivity.showEndTimePicker(activity, activity.startTimeLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Paging restarts at index 0 before the reload.
        activity.pageIndex = 0;
        activity.loadData(true, false);
    }
}
