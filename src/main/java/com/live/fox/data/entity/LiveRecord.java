/*
 * Summary of live activity: month day and session counts, a week profit and a list of per-session
 * records, all getter-only.
 */
package com.live.fox.data.entity;

import java.util.List;

public class LiveRecord {
    private int monthDays;
    private int monthTimes;
    private double weekProfit;
    /**
     * Elements are ZbjlBean.JsonsBean, the same entry type ZbjlBean.getJsons returns; null when
     * not filled.
     */
    private List<ZbjlBean.JsonsBean> liveRecordList;

    public int getMonthDays() {
        return monthDays;
    }

    public int getMonthTimes() {
        return monthTimes;
    }

    public double getWeekProfit() {
        return weekProfit;
    }

    public List<ZbjlBean.JsonsBean> getLiveRecordList() {
        return liveRecordList;
    }
}
