/*
 * Groups a pic string with a list of HotSonbean games.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class HotSonBeans {
    public String pic;
    public List<HotSonbean> games;
}
