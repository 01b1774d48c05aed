package com.live.fox.data.entity;

public class Game {
    private String image;
    /** The game's kind, by which the room enters it and /pay-client/kickout leaves it. */
    private int type;

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
