/*
 * Holds an advert's type, content, jump URL, open-way code, an ad flag and its own ad jump URL,
 * with getters only and no constructor of its own.
 */
package com.live.fox.data.entity;

public class Advert {
    private int type;
    private String content;
    private String jumpUrl;
    private int openWay;
    private int isAd;
    private String adJumpUrl;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getOpenWay() {
        return openWay;
    }

    public int getIsAd() {
        return isAd;
    }

    public String getAdJumpUrl() {
        return adJumpUrl;
    }
}
