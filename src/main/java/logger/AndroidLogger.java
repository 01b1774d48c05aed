/*
 * Writes log messages to Android's log under the tag "EventBus", converting java.util.logging
 * levels to Log priorities. The variant that takes a Throwable appends its stack trace on a new
 * line.
 */
package logger;

import android.util.Log;

import helper.AppHelper;

import java.util.logging.Level;

import app.pathsql.f_2;

public final class AndroidLogger implements f_2 {
    public final String tag = "EventBus";

    // Maps java.util.logging levels onto android.util.Log priorities
    public static int toAndroidPriority(Level level) {
        int value = level.intValue();
        if (value < Level.INFO.intValue()) {
            // The thresholds follow the standard level values: CONFIG (700) is below INFO (800)
            // but not below FINE (500), so it maps to DEBUG, while WARNING (900) maps to WARN.
            return value < Level.FINE.intValue() ? Log.VERBOSE : Log.DEBUG;
        } else {
            if (value < Level.WARNING.intValue()) return Log.INFO;
            else if (value < Level.SEVERE.intValue()) return Log.WARN;
            else return Log.ERROR;
        }
    }

    @Override
    public final void a(Level level, String msg) {
        if (level == Level.OFF) return;
        Log.println(toAndroidPriority(level), tag, msg);
    }

    @Override
    public final void b(Level level, String msg, Throwable thr) {
        if (level == Level.OFF) return;
        int priority = toAndroidPriority(level);
        String content = AppHelper.builderOf(msg, "\n").append(Log.getStackTraceString(thr)).toString();
        Log.println(priority, tag, content);
    }
}
