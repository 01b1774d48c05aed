/*
 * Reply for starting a game: the URL to open and the platform name, both getter-only.
 */
package com.live.fox.data.entity;

public class NewGameStartBean {
    private String forwardUrl;
    private String gamePlatform;

    public String getForwardUrl() {
        return forwardUrl;
    }

    public String getGamePlatform() {
        return gamePlatform;
    }
}
