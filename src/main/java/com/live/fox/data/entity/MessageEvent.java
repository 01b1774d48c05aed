/*
 * An event holding an int type and an optional text; the one-argument constructor leaves message
 * null, so readers must allow for that.
 */
package com.live.fox.data.entity;

public class MessageEvent {
    private int type;
    private String message;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
