/*
 * Holds fee and commission rule values with paging fields, plus a list of per-level commission
 * entries. Fields are public with no checks; those typed Object accept any value type, so readers
 * must check before casting.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class DlRuleBean {

    public int id;
    public String baseFeePercent;
    public String parentFeePercent;
    public String grandFeePercent;
    public String serviceFeePercent;
    public Object minWithdraw;
    public Object activeRecharge;
    public Object minExchange;
    public String userBonusPercent;
    public int page;
    public int pageSize;
    public List<CommissionPercentListBean> commissionPercentList;

    public static class CommissionPercentListBean {

        public int activeNum;
        public int commissionLevel;
        public Object commissionPercent;
        public Object maxProfit;
        public Object minProfit;
    }
}
