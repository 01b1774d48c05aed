/*
 * Serializable record of one placed bet: nickname, issue, lottery, amount and times, the bet
 * itself, timestamps, profit, award status and the result numbers.
 */
package com.live.fox.data.entity.xusdt;

import com.live.fox.data.entity.cp.CpBetBean;
import java.io.Serializable;
import java.util.List;

public class CpTzjlBean implements Serializable {
    public String nickName;
    public String expect;
    public String lotteryName;
    public double betAmount;
    public int times;
    /**
     * Java serialization of this bean also writes this field, which works only if CpBetBean is
     * Serializable.
     */
    public CpBetBean playNumReq;
    public long createTime;
    public long updateTime;
    public double realProfitAmount;
    public int awardStatus;
    public List<Integer> resultList;
}
