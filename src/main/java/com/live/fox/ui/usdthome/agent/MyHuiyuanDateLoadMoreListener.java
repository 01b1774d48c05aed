/*
 * Serves two roles for the member list: paging forward on load more, and reacting to changes in
 * the start-date picker.
 */
package com.live.fox.ui.usdthome.agent;

import androidx.annotation.NonNull;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Date;

public final class MyHuiyuanDateLoadMoreListener implements OnLoadMoreListener, OnTimeSelectChangeListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanDateLoadMoreListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is advanced before loadData, so the request uses the next page.
        activity.pageIndex++;
        activity.loadData(false, false);
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        //开始日期
        MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
        // The range label pairs this start date with todayCalendar, which holds the end date set
        // by MyHuiyuanDateRefreshListener. Both listeners therefore work on the same shared
        // calendars.
        activity.monthStartCalendar.setTime(date);
        activity.startDateText.setText(activity.formatDate(date));
        activity.timeText.setText(activity.formatDate(activity.monthStartCalendar.getTime()) + "~" + activity.formatDate(activity.todayCalendar.getTime()));
    }
}
