/*
 * One ranking entry for a user or anchor: ids, profile fields, levels, a rank value with a hidden
 * flag, and live-room fields such as type, price and pking. Serializable, so it can go through
 * Java serialization, as in an Android Bundle. Only follow has a setter.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class Rank implements Serializable {
    private long uid;
    private long anchorId;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    private int sex;
    private int userLevel;
    private int anchorLevel;
    private int rankObjectLevel;
    private int rankHidden;
    /**
     * A long, so large rank totals do not wrap as an int would past 2147483647.
     */
    private long rankValue;
    private int type;
    private int price;
    private boolean pking;
    private int rq;
    private int toy;
    /**
     * The one mutable field, so a follow toggle can update the entry in place without reloading
     * the list.
     */
    private boolean follow;

    public long getUid() {
        return uid;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public long getLiveId() {
        return liveId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public int getSex() {
        return sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getRankObjectLevel() {
        return rankObjectLevel;
    }

    public int getRankHidden() {
        return rankHidden;
    }

    public long getRankValue() {
        return rankValue;
    }

    public int getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public boolean isPking() {
        return pking;
    }

    public int getRq() {
        return rq;
    }

    public int getToy() {
        return toy;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
