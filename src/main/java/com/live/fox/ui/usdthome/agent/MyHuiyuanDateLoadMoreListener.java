package com.live.fox.ui.usdthome.agent;

import java.util.Date;

/**
 * Acts as both the load-more listener and the start-date picker callback.
 */
public final class MyHuiyuanDateLoadMoreListener implements yb.b_2, i2.e_2 {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanDateLoadMoreListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f(ub.h_2 refreshLayout) {
        // Load-more advances pageIndex before loading.
        activity.pageIndex++;
        activity.loadData(false, false);
    }

    @Override
    public void a(Date date) {
        //开始日期
        MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
        // showStartTimePicker runs before monthStartCalendar takes the picked date.
        activity.monthStartCalendar.setTime(date);
        activity.startDateText.setText(activity.formatDate(date));
        activity.timeText.setText(activity.formatDate(activity.monthStartCalendar.getTime()) + "~" + activity.formatDate(activity.todayCalendar.getTime()));
    }
}
