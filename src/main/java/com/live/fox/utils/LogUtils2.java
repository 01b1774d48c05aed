package com.live.fox.utils;

import android.util.Log;

/** The app's log helper: every message goes to logcat under one tag. */
public final class LogUtils2 {
    private static final String TAG = "LiveFox";

    private LogUtils2() {
    }

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(part);
        }
        Log.d(TAG, sb.toString());
    }
}
