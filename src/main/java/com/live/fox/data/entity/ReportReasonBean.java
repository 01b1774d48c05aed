/*
 * A report reason entry with a long id and a nickName string, both getter-only.
 */
package com.live.fox.data.entity;

public class ReportReasonBean {
    private long id;
    private String nickName;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }
}
