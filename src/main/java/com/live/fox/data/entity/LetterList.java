package com.live.fox.data.entity;

public class LetterList {
    private long otherUid;
    private String nickname;
    private String avatar;
    private int sex;
    private int userLevel;
    private String content;
    private long timestamp;
    private int unReadCount;

    public long getOtherUid() {
        return otherUid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
