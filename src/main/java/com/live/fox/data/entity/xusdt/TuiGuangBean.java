/*
 * Holds a single string, proxyUrlApp, as its only public field.
 */
package com.live.fox.data.entity.xusdt;

public class TuiGuangBean {
    public String proxyUrlApp;
}
