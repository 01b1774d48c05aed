package com.live.fox.data.entity;

public class Game {
    private String image;

    public String getImage() {
        return image;
    }
}
