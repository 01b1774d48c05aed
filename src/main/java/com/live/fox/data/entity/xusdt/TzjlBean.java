/*
 * The outer class has no members of its own; all the data is in its nested ResultListBean.
 */
package com.live.fox.data.entity.xusdt;

import com.live.fox.data.entity.cp.CpBetBean;
import java.io.Serializable;

public class TzjlBean {
    /**
     * Carries the first fields of CpTzjlBean but no lotteryName, updateTime, award status or
     * results.
     */
    public static class ResultListBean implements Serializable {
        public String nickName;
        public String expect;
        public double betAmount;
        public int times;
        public CpBetBean playNumReq;
        public long createTime;
        public double realProfitAmount;
    }
}
