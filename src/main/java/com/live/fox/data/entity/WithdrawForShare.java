/*
 * A withdrawal of share earnings: card number, amount, int status and type codes, and an update
 * time as a long, all getter-only.
 */
package com.live.fox.data.entity;

public class WithdrawForShare {
    private String cardNo;
    private double amount;
    private int status;
    private int type;
    private long updateTime;

    public String getCardNo() {
        return cardNo;
    }

    public double getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
