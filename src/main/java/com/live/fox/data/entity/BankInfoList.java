/*
 * Holds one bank's code and name, with getters only.
 */
package com.live.fox.data.entity;

public class BankInfoList {
    private String bankCode;
    private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
