/*
 * One game of a game platform: two separate string ids (id and gameId), a name, a detail text and
 * an int type, all getter-only.
 */
package com.live.fox.data.entity;

public class NewGamePlatformGameBean {
    private String id;
    private String gameId;
    private String name;
    private String detail;
    private int type;

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }
}
