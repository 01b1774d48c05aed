package com.live.fox.data.entity;

/** A gift sent in a room, as the room's gift effect shows it: who sent which gift, how many, and its luck multiplier. */
public class ReceiveGiftBean {
    private long uid;
    private String nickname;
    private String avatar;
    private int gid;
    private String gname;
    private String cover;
    private int count;
    private int luck;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public String getCover() {
        return cover;
    }

    public int getCount() {
        return count;
    }

    public int getLuck() {
        return luck;
    }
}
