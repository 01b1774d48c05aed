package com.live.fox.manager;

/**
 * Told of every IM message (AppIMManager): its protocol code and the JSON text it carries, on the
 * main thread.
 */
public interface IMMessageListener {
    void onMessageReceived(int code, String content);
}
