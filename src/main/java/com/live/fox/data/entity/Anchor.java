/*
 * Describes one anchor's room: anchor, user and live ids, profile text, room and ad codes, PK and
 * follow flags, voice-room base data, the pull stream URL and the room's lotteries. Because it is
 * Serializable, a whole instance can go through Java serialization, which then also needs the
 * VoiceBaseEntity and each RoomLottery it holds to be serializable. Accessors only read or write
 * their own field; none checks or converts a value.
 */
package com.live.fox.data.entity;

import java.io.Serializable;

public class Anchor implements Serializable {
    private long anchorId;
    /**
     * uid has a getter and no setter, as do isAd, adJumpUrl, PKingStatus, voiceBase and cpList;
     * nothing in this class writes any of them.
     */
    private long uid;
    private long liveId;
    private String nickname;
    private String avatar;
    private String signature;
    private int type;
    private int price;
    private boolean pking;
    private int rq;
    private int toy;
    private int roomType;
    private int isAd;
    private String adJumpUrl;
    private boolean follow;
    /**
     * This is a separate field from pking: setPking does not change what getPKingStatus returns,
     * and only this field feeds that getter.
     */
    private boolean PKingStatus;
    private VoiceBaseEntity voiceBase;
    private String pullStreamUrl;
    /** True for a recorded show played on demand rather than a live stream. */
    private boolean dianbo;
    /** True when the signed-in user manages this room. */
    private boolean roomManager;
    /** The room's lotteries (one or two), as the room (DialogRegistry.cpList) runs them. */
    private java.util.List<com.live.fox.common.DialogRegistry.RoomLottery> cpList;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getUid() {
        return uid;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPking(boolean pking) {
        this.pking = pking;
    }

    public int getRq() {
        return rq;
    }

    public void setRq(int rq) {
        this.rq = rq;
    }

    public void setToy(int toy) {
        this.toy = toy;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getIsAd() {
        return isAd;
    }

    public String getAdJumpUrl() {
        return adJumpUrl;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean getPKingStatus() {
        return PKingStatus;
    }

    public VoiceBaseEntity getVoiceBase() {
        return voiceBase;
    }

    /**
     * Null until set, since the field has no default value.
     */
    public String getPullStreamUrl() {
        return pullStreamUrl;
    }

    public void setPullStreamUrl(String pullStreamUrl) {
        this.pullStreamUrl = pullStreamUrl;
    }

    public boolean isDianbo() {
        return dianbo;
    }

    public void setDianbo(boolean dianbo) {
        this.dianbo = dianbo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this Anchor.
     * It is null when the list was never filled.
     */
    public java.util.List<com.live.fox.common.DialogRegistry.RoomLottery> getCpList() {
        return cpList;
    }

    public boolean isRoomManager() {
        return roomManager;
    }

    public void setRoomManager(boolean roomManager) {
        this.roomManager = roomManager;
    }
}
