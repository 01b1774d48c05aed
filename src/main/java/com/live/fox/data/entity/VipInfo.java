package com.live.fox.data.entity;

public class VipInfo {
    private float pkAddition;
    private double price;

    public float getPkAddition() {
        return pkAddition;
    }

    /** Coins for one period of the level. */
    public double getPrice() {
        return price;
    }
}
