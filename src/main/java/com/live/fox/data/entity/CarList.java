/*
 * Holds an item's gid, its count and an end time, with getters only.
 */
package com.live.fox.data.entity;

public class CarList {
    private int gid;
    private int num;
    private long endTime;

    public int getGid() {
        return gid;
    }

    public int getNum() {
        return num;
    }

    public long getEndTime() {
        return endTime;
    }
}
