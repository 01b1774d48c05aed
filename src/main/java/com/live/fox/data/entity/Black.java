/*
 * Holds a user's uid, avatar and nickname, with getters only.
 */
package com.live.fox.data.entity;

public class Black {
    private long uid;
    private String avatar;
    private String nickname;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
