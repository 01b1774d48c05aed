/*
 * Holds one game entry's display fields, its sort order and two separate child lists.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class HotGameBean {
    public String id;
    public String img;
    public String remark;
    public String name;
    public int categoryId;
    public int sort;

    public List<HotSonbean> homeSonList;
    public List<HotSonBeans> homeSonsList;
}
