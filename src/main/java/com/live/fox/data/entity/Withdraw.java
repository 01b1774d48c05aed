/*
 * A withdrawal record: card number, cash amount, creation time as a long and an int status code,
 * all getter-only.
 */
package com.live.fox.data.entity;

public class Withdraw {
    private String cardNo;
    private double cash;
    private long gmtCreate;
    private int status;

    public String getCardNo() {
        return cardNo;
    }

    public double getCash() {
        return cash;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getStatus() {
        return status;
    }
}
