/*
 * Holds one item's gid, level, type and play-type codes, duration, name, cover and resource URL.
 * Every field has a getter and a setter that only copy the value, with no checks or conversion.
 * Strings start null and numbers start at 0 until they are set.
 */
package com.live.fox.data.entity;

public class AdmissionEntity {
    private int gid;
    private int level;
    private int type;
    private int playType;
    private int duration;
    private String gname;
    private String cover;
    private String resourceUrl;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getType() {
        return type;
    }

    public int getPlayType() {
        return playType;
    }

    public int getDuration() {
        return duration;
    }

    public String getGname() {
        return gname;
    }

    public String getCover() {
        return cover;
    }
}
