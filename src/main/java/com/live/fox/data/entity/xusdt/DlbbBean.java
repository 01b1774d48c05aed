/*
 * A report total, totalBelowFee, with one row per entry in proxyBelowReportList.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class DlbbBean {
    public double totalBelowFee;
    public List<ProxyBelowReportListBean> proxyBelowReportList;

    /**
     * One row: the below and parent uids, fee and commission with their percents, level, active
     * count, net win, adjustment and an iszhankai flag.
     */
    public static class ProxyBelowReportListBean {
        public long belowUid;
        public long parentUid;
        public double commission;
        public double belowFee;
        public boolean iszhankai;
        public double belowFeePercent;
        public int proxyLevel;
        public int activeNum;
        public double justifyNetWin;
        public double commissionPercent;
        public double accountAdjustment;
    }
}
