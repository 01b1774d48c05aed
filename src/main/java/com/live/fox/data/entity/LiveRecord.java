package com.live.fox.data.entity;

import java.util.List;

public class LiveRecord {
    private int monthDays;
    private int monthTimes;
    private double weekProfit;
    private List<Object> liveRecordList;

    public int getMonthDays() {
        return monthDays;
    }

    public int getMonthTimes() {
        return monthTimes;
    }

    public double getWeekProfit() {
        return weekProfit;
    }

    public List<Object> getLiveRecordList() {
        return liveRecordList;
    }
}
