/*
 * Holds a type code, a URL and a custom id, each with a getter only.
 */
package com.live.fox.data.entity;

public class Kefu {
    private int type;
    private String url;
    private String customId;

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getCustomId() {
        return customId;
    }
}
