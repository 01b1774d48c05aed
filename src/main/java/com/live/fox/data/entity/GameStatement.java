/*
 * Holds a withdraw flag, six double amounts and two texts, all with getters only.
 */
package com.live.fox.data.entity;

public class GameStatement {
    private boolean withdraw;
    /**
     * The amounts are doubles, so arithmetic on them rounds in binary: 0.1 + 0.2 gives
     * 0.30000000000000004. Compare them with a tolerance or convert them to BigDecimal before
     * adding.
     */
    private double goinCoin;
    private double allStatement;
    private double allNowStatement;
    private double needStatement;
    private double activityGoinCoin;
    private double activityGoinCoinRecord;
    private String content;
    private String withDrawContent;

    public boolean isWithdraw() {
        return withdraw;
    }

    public double getGoinCoin() {
        return goinCoin;
    }

    public double getAllStatement() {
        return allStatement;
    }

    public double getAllNowStatement() {
        return allNowStatement;
    }

    public double getNeedStatement() {
        return needStatement;
    }

    public double getActivityGoinCoin() {
        return activityGoinCoin;
    }

    public double getActivityGoinCoinRecord() {
        return activityGoinCoinRecord;
    }

    public String getContent() {
        return content;
    }

    public String getWithDrawContent() {
        return withDrawContent;
    }
}
