/*
 * Holds a message and an activity detail text, both with getters only.
 */
package com.live.fox.data.entity;

public class HongdongBean {
    private String msg;
    private String activityDetail;

    public String getMsg() {
        return msg;
    }

    public String getActivityDetail() {
        return activityDetail;
    }
}
