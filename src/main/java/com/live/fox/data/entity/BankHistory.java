/*
 * Holds a card name, card number and the holder's real name, all with getters only.
 */
package com.live.fox.data.entity;

public class BankHistory {
    private String cardName;
    private String cardNo;
    private String trueName;

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getTrueName() {
        return trueName;
    }
}
