package com.live.fox.data.entity;

public class ReceiveGiftBean {
    private int luck;

    public int getLuck() {
        return luck;
    }
}
