/*
 * A user summary for sharing: uid, nickname and avatar, all getter-only.
 */
package com.live.fox.data.entity;

public class ShareUserInfo {
    private long uid;
    private String nickname;
    private String avatar;

    public long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
