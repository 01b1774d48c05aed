/*
 * Holds an avatar and a level; only the level has a setter, so it alone can change later.
 */
package com.live.fox.data.entity;

public class Audience {
    private String avatar;
    private int level;

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
