/*
 * Holds a content string, a jumpUrl and an int openWay.
 */
package com.live.fox.data.entity.xusdt;

public class LunboBean {
    public String content;
    public String jumpUrl;
    public int openWay;
}
