/*
 * Holds an anchor's uid, nick name, image and start status code, with getters only; nothing in the
 * class sets them.
 */
package com.live.fox.data.entity;

public class AnchorLiveBean {
    private long uid;
    private String nickName;
    private String img;
    private int startStatus;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public int getStartStatus() {
        return startStatus;
    }
}
