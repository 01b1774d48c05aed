/*
 * Describes one conversation in a message list: the other party's uid and profile fields, the
 * logged-in user's uid, a content string with its timestamp, and an unread count. Every field has
 * a getter and a setter, so rows can be built in code as well as filled from data.
 */
package com.live.fox.data.entity;

public class LetterList {
    private long otherUid;
    private long loginUid;
    private String nickname;
    private String avatar;
    private int sex;
    private int userLevel;
    private String content;
    /**
     * Stored as given; the class does no ordering, so any sorting of conversations by this value
     * is left to callers.
     */
    private long timestamp;
    /**
     * Kept as given; any counting up, or clearing to 0, is done by callers through setUnReadCount.
     */
    private int unReadCount;

    public long getOtherUid() {
        return otherUid;
    }

    public void setOtherUid(long otherUid) {
        this.otherUid = otherUid;
    }

    public long getLoginUid() {
        return loginUid;
    }

    public void setLoginUid(long loginUid) {
        this.loginUid = loginUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
