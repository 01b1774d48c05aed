/*
 * A recharge price: a long userRmb amount paired with a double goldCoin.
 */
package com.live.fox.data.entity;

public class RecharegPrice {
    private long userRmb;
    private double goldCoin;

    public long getUserRmb() {
        return userRmb;
    }

    public double getGoldCoin() {
        return goldCoin;
    }
}
