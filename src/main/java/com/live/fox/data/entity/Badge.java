/*
 * Holds a badge's numeric id, name, description and logo URL, each with a plain getter and setter
 * that neither checks nor converts the value. Strings start null and the id starts at 0.
 */
package com.live.fox.data.entity;

public class Badge {
    private int bid;
    private String name;
    private String descript;
    private String logoUrl;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
