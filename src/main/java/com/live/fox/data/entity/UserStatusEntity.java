/*
 * Holds one int flag, showLock, getter-only.
 */
package com.live.fox.data.entity;

public class UserStatusEntity {
    private int showLock;

    public int getShowLock() {
        return showLock;
    }
}
