/*
 * Holds a bank account record: its id, bank name, card number, holder's name, mobile, a logs text,
 * a type code and a card count, all with getters only.
 */
package com.live.fox.data.entity;

public class BankInfo {
    private long bankId;
    private String bankName;
    private String cardNo;
    private String trueName;
    private String mobile;
    private String logs;
    private int type;
    private int bankCount;
    /**
     * Public with no accessor, so other code reads and writes it directly; it starts false.
     */
    public boolean check;

    public long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLogs() {
        return logs;
    }

    public int getType() {
        return type;
    }

    public int getBankCount() {
        return bankCount;
    }
}
