/*
 * Public-field holder of an agent's figures: total and current-month commission, the month's
 * company profit, active, new and first-recharge counts, and proxyId.
 */
package com.live.fox.data.entity.xusdt;

public class AgentInfoBean {
    public double totalCommission;
    public double currentMonthCommission;
    public double currentMonthCompanyProfit;
    public int currentMonthActiveNum;
    public double currentCommissionPercent;
    public int currentMonthAddUserNum;
    public int currentMonthFirstRechargeNum;
    public int addTotalBelow;
    public long proxyId;
}
