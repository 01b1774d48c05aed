package com.live.fox.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * The app's log helper: every message goes to logcat under one tag. The parts of a message are
 * joined with spaces; a Throwable given as the last part is logged with its stack trace.
 */
public final class LogUtils2 {
    private static final String TAG = "LiveFox";

    private LogUtils2() {
    }

    public static void log(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void debug(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void d(Object... parts) {
        write(Log.DEBUG, parts);
    }

    /** Same as log; the name some web-view callers use. */
    public static void b(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void printLog(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void logMessage(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void logText(Object... parts) {
        write(Log.DEBUG, parts);
    }

    public static void logValues(Object... parts) {
        write(Log.DEBUG, parts);
    }

    /** Logs an event object that a subscriber received. */
    public static void post(Object event) {
        write(Log.DEBUG, new Object[]{event});
    }

    public static void info(Object... parts) {
        write(Log.INFO, parts);
    }

    public static void error(Object... parts) {
        write(Log.ERROR, parts);
    }

    public static void logError(Object... parts) {
        write(Log.ERROR, parts);
    }

    /** Logs a JSON text indented; text that does not parse as JSON is logged as it is. */
    public static void logJson(String json) {
        String text = json;
        try {
            text = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException notJson) {
            // logged unchanged below
        }
        write(Log.DEBUG, new Object[]{text});
    }

    private static void write(int priority, Object[] parts) {
        Throwable throwable = null;
        int count = parts == null ? 0 : parts.length;
        if (count > 0 && parts[count - 1] instanceof Throwable) {
            throwable = (Throwable) parts[count - 1];
            count--;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(parts[i]);
        }
        if (throwable != null) {
            sb.append('\n').append(Log.getStackTraceString(throwable));
        }
        Log.println(priority, TAG, sb.toString());
    }
}
