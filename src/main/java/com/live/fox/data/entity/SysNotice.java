/*
 * A system notice: its content and a createTime long, getter-only.
 */
package com.live.fox.data.entity;

public class SysNotice {
    private String content;
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
