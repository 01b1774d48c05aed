package com.live.fox.data.entity.xusdt;

import java.io.Serializable;

/**
 * Serializable report of one period: commission and its percent, fees, recharge, withdraw,
 * balance, profits, net win, carry-over amounts, a status and a remark.
 */
public class YjbbBean implements Serializable {
    public double commission;
    public double belowTotalFee;
    public double commissionPercent;
    public int activeNum;
    public int addUserNum;
    public double justifyNetWin;
    public double lastMonthBalance;
    public double netWin;
    public double companyProfit;
    public double platformFee;
    public double accountAdjustment;
    public double totalRecharge;
    public double totalWithdraw;
    public double totalBalance;
    public double liveProfit;
    public int firstRechargeNum;
    public double firstRechargeMoney;
    public double transferNextMonth;
    public double actualCommission;
    public int status;
    public String remark;
    public double bonusFee;
    /**
     * The bonus, service and base fees each come with their own percent field.
     */
    public double bonusFeePercent;
    public double serviceFee;
    public double serviceFeePercent;
    public double baseFee;
    public double baseFeePercent;
}
