package com.live.fox.data.entity;

public class VipInfo {
    private float pkAddition;

    public float getPkAddition() {
        return pkAddition;
    }
}
