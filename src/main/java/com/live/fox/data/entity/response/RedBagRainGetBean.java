/*
 * Holds one money amount as a double, read through getMoney.
 */
package com.live.fox.data.entity.response;

public class RedBagRainGetBean {
    private double money;

    public double getMoney() {
        return money;
    }
}
