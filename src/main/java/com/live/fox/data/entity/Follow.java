/*
 * Holds a user's uid, nickname, avatar, signature and level, plus a follow flag that setFollow can
 * change. liveId is public with no accessor, so other code reads and writes it directly.
 */
package com.live.fox.data.entity;

public class Follow {
    private long uid;
    private String nickname;
    private String avatar;
    private String signature;
    private int userLevel;
    private boolean follow;
    public long liveId;

    public long getUid() {
        return uid;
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

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
