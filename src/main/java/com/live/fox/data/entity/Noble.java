/*
 * Noble status of a user: level id, vip uid, end time, status, three hide flags and a type.
 */
package com.live.fox.data.entity;

public class Noble {
    private int levelId;
    private long vipUid;
    private long endTime;
    private int status;
    /**
     * The three hide flags are the only readable fields with setters, so they can be changed on a
     * loaded object without fetching it again.
     */
    private int rankHide;
    private int chatHide;
    private int roomHide;
    /**
     * Write-only here: setType exists but no getter does.
     */
    private int type;

    public int getLevelId() {
        return levelId;
    }

    public long getVipUid() {
        return vipUid;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getRankHide() {
        return rankHide;
    }

    public void setRankHide(int rankHide) {
        this.rankHide = rankHide;
    }

    public int getChatHide() {
        return chatHide;
    }

    public void setChatHide(int chatHide) {
        this.chatHide = chatHide;
    }

    public int getRoomHide() {
        return roomHide;
    }

    public void setRoomHide(int roomHide) {
        this.roomHide = roomHide;
    }

    public void setType(int type) {
        this.type = type;
    }
}
