/*
 * Repeats every field of CpBean and adds money and zhushu; all fields are public and are set
 * together by the single constructor.
 */
package com.live.fox.data.entity.xusdt;

public class CpTzBean {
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
    public int money;
    public int zhushu;

    /**
     * Takes all sixteen fields in declaration order. They are positional, so swapping two
     * arguments of the same type (the three longs, the four ints, the many Strings) still
     * compiles; keep call sites in this order.
     */
    public CpTzBean(String playNameShow, String methodShow, String lotteryTypeShow, long id, String lottery,
                    String lotteryType, String method, double lines, int status, long createTime,
                    long updateTime, int type, String playName, boolean isCheck, int money, int zhushu) {
        this.playNameShow = playNameShow;
        this.methodShow = methodShow;
        this.lotteryTypeShow = lotteryTypeShow;
        this.id = id;
        this.lottery = lottery;
        this.lotteryType = lotteryType;
        this.method = method;
        this.lines = lines;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.type = type;
        this.playName = playName;
        this.isCheck = isCheck;
        this.money = money;
        this.zhushu = zhushu;
    }
}
