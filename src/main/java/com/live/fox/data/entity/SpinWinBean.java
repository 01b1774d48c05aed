/*
 * Final class describing a spin win: the winner's nickname, the win content, a win id and a count
 * of free spins. All four fields are reference types, so any of them can be null when unset.
 */
package com.live.fox.data.entity;

public final class SpinWinBean {

    /**
     * An Integer rather than an int, so null is possible, and unboxing a null value throws.
     */
    private Integer freeCount;
    private String nickname;
    private String winContent;
    private String winId;

    public final Integer getFreeCount() {
        return this.freeCount;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getWinContent() {
        return this.winContent;
    }

    public final String getWinId() {
        return this.winId;
    }

    public final void setFreeCount(Integer freeCount) {
        this.freeCount = freeCount;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setWinContent(String winContent) {
        this.winContent = winContent;
    }

    public final void setWinId(String winId) {
        this.winId = winId;
    }
}
