/*
 * One row keyed by a String uid, with recharge, withdraw, balance and profit totals.
 */
package com.live.fox.data.entity.xusdt;

public class HybbBean {
    public String uid;
    public double totalRecharge;
    public double totalWithdraw;
    public double balance;
    public double companyProfit;
}
