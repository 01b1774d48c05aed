/*
 * Holds a gift's id, name, cover, description, resource URL, sort order, count, price and end
 * time. It is Serializable, so an instance can pass whole through Java serialization. Only num and
 * endTIme have setters; the other fields have getters only.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class Gift implements Serializable {
    private int gid;
    private String gname;
    private String cover;
    private String descript;
    private String resourceUrl;
    private int sort;
    private int num;
    /** Coins for one (room gifts). */
    private int price;
    private long endTIme;

    public int getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public String getCover() {
        return cover;
    }

    public String getDescript() {
        return descript;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getSort() {
        return sort;
    }

    public int getPrice() {
        return price;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getEndTIme() {
        return endTIme;
    }

    public void setEndTIme(long endTIme) {
        this.endTIme = endTIme;
    }
}
