/*
 * Referral earnings summary: total and share profit, share count and fee, promotion top-up and
 * withdraw limits and fee, balance, and invest and bind rebates. Every amount is a getter-only
 * double.
 */
package com.live.fox.data.entity;

public class ShareEntity {
    private double allProfit;
    private int shareCount;
    private double shareProfit;
    private double shareFee;
    /**
     * These thresholds only arrive with the data; the class applies none of them, so any minimum
     * check is the caller's.
     */
    private double promotionTopupMin;
    private double promotionWithdrawFee;
    private double promotionWithdrawMin;
    private double balance;
    private double investRebate;
    private double bindRebate;

    public double getAllProfit() {
        return allProfit;
    }

    public int getShareCount() {
        return shareCount;
    }

    public double getShareProfit() {
        return shareProfit;
    }

    public double getShareFee() {
        return shareFee;
    }

    public double getPromotionTopupMin() {
        return promotionTopupMin;
    }

    public double getPromotionWithdrawFee() {
        return promotionWithdrawFee;
    }

    public double getPromotionWithdrawMin() {
        return promotionWithdrawMin;
    }

    public double getBalance() {
        return balance;
    }

    public double getInvestRebate() {
        return investRebate;
    }

    public double getBindRebate() {
        return bindRebate;
    }
}
