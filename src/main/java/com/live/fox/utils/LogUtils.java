package com.live.fox.utils;

/** The log entry point of the web-view and report screens; writes through LogUtils2. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(Object... parts) {
        LogUtils2.log(parts);
    }

    public static void e(Object... parts) {
        LogUtils2.error(parts);
    }
}
