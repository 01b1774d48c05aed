/*
 * Public-field holder of one play: plain and Show-suffixed names, lines, status, create and update
 * times, type, playName and an isCheck flag.
 */
package com.live.fox.data.entity.xusdt;

public class CpBean {
    public String playNameShow;
    public String methodShow;
    public String lotteryTypeShow;
    public long id;
    public String lottery;
    public String lotteryType;
    public String method;
    public double lines;
    public int status;
    public long createTime;
    public long updateTime;
    public int type;
    public String playName;
    public boolean isCheck;
}
