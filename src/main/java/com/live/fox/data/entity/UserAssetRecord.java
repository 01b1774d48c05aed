/*
 * Query for asset records: a page number, a time range type and a record type, each with a setter
 * so one object can be reused and its page stepped before the next load.
 */
package com.live.fox.data.entity;

public class UserAssetRecord {
    private int page;
    private int timeType;
    private int type;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
