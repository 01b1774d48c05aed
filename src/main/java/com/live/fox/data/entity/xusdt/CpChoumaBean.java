/*
 * Pairs a picture int with an integer money amount, both set by the constructor.
 */
package com.live.fox.data.entity.xusdt;

public class CpChoumaBean {
    public int pic;
    public int money;

    public CpChoumaBean(int pic, int money) {
        this.pic = pic;
        this.money = money;
    }
}
