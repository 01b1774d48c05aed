/*
 * A column entry with an int type and a display name, both getter-only, so they stay 0 and null
 * unless filled reflectively.
 */
package com.live.fox.data.entity;

public class LiveColumn {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
