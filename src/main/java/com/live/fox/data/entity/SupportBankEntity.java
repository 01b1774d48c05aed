/*
 * A supported bank name with a check flag for selection.
 */
package com.live.fox.data.entity;

public class SupportBankEntity {
    private String bank;
    /**
     * Public and also behind isCheck and setCheck; both routes read and write the same field.
     */
    public boolean check;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
