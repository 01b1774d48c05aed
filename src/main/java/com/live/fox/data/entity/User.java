package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server sends it (user info, audience lists, user cards). Unknown JSON fields are
 * ignored, missing ones keep Java defaults.
 */
public class User implements Serializable {

    /** The user's id; 0 or less means none. */
    public long uid;
    public String nickname;
    public String avatar;
    /** The server's code for the user's sex. */
    public int sex;
    public String signature;
    public String phone;
    public String email;
    public String city;
    /** Spendable coins. */
    public double goldCoin;
    /** An anchor's withdrawable income. */
    public double anchorCoin;
    /** The entrance-animation level. */
    public int level;
    /** The level shown next to the name. */
    public int userLevel;
    /** Badge ids; 5 marks a muted user in a room. */
    public List<Integer> badgeList;
    /** 1 while the user enters rooms hidden. */
    public int roomHide;
    /** 1 while the user chats hidden. */
    public int chatHide;
    /** A VIP's display id, shown instead of uid when present. */
    public String vipUid;
    public int fans;
    public int follows;
    /** In another user's info (UserDetailActivity): whether the current user follows them. */
    public boolean isFollow;
    /** Anchor certification state. */
    public int auth;
    /** 1 for an agent. */
    public int proxyStatus;
    public boolean isFamilyManager;
    public int demandAnchor;
    /** A platform manager: may manage any room's link-mic seats. */
    public boolean isSuperManager;
    /** Experience points; room audience lists are sorted by them. */
    public double userExp;
    /** In search results: the room the user is live in, 0 when not live. */
    public long liveId;
    /** In search results: the live room's type and its popularity, as the room's Anchor holds them. */
    public int type;
    public int rq;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(double goldCoin) {
        this.goldCoin = goldCoin;
    }

    public double getAnchorCoin() {
        return anchorCoin;
    }

    public void setAnchorCoin(double anchorCoin) {
        this.anchorCoin = anchorCoin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public List<Integer> getBadgeList() {
        return badgeList;
    }

    public void setBadgeList(List<Integer> badgeList) {
        this.badgeList = badgeList;
    }

    public int getRoomHide() {
        return roomHide;
    }

    public void setRoomHide(int roomHide) {
        this.roomHide = roomHide;
    }

    public int getChatHide() {
        return chatHide;
    }

    public void setChatHide(int chatHide) {
        this.chatHide = chatHide;
    }

    public String getVipUid() {
        return vipUid;
    }

    public void setVipUid(String vipUid) {
        this.vipUid = vipUid;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getProxyStatus() {
        return proxyStatus;
    }

    public void setProxyStatus(int proxyStatus) {
        this.proxyStatus = proxyStatus;
    }

    public boolean isFamilyManager() {
        return isFamilyManager;
    }

    public void setFamilyManager(boolean isFamilyManager) {
        this.isFamilyManager = isFamilyManager;
    }

    public int getDemandAnchor() {
        return demandAnchor;
    }

    public void setDemandAnchor(int demandAnchor) {
        this.demandAnchor = demandAnchor;
    }

    public boolean isSuperManager() {
        return isSuperManager;
    }

    public void setSuperManager(boolean isSuperManager) {
        this.isSuperManager = isSuperManager;
    }

    public double getUserExp() {
        return userExp;
    }

    public void setUserExp(double userExp) {
        this.userExp = userExp;
    }
}
