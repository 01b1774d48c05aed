package com.live.fox.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import app.config.AppConstants;
import json.JsonUtils;

/** The app's version, its Application, JSON parsing, and the click and back-press timers. */
public final class AppUtils {
    /** When the main screen last saw a back press that did not exit, 0 before the first. */
    public static long lastBackPressTime;

    /**
     * Stops and frees the room player kept playing in the floating window (both kinds), so
     * nothing plays once the app leaves.
     */
    public static void releaseFloatingPlayer() {
        if (AppConstants.exoPlayer != null) {
            AppConstants.exoPlayer.release();
            AppConstants.exoPlayer = null;
        }
        if (AppConstants.livePlayer != null) {
            AppConstants.livePlayer.stopPlay();
            AppConstants.livePlayer = null;
        }
    }

    private static long lastClickTime;

    private AppUtils() {
    }

    /** The versionName of the installed package, "" when it has none. */
    public static String getVersionName() {
        Context context = AppContextHolder.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion() {
        return getVersionName();
    }

    public static String getSoftVersion() {
        return getVersionName();
    }

    public static Application getApp() {
        return AppContextHolder.getApp();
    }

    /** The object the JSON text describes, or null when the text is empty or not valid. */
    public static <T> T fromJson(Class<T> type, String json) {
        return JsonUtils.fromJson(type, json);
    }

    /**
     * True for a click that comes within intervalMs of the last click that was let through; such
     * a click is ignored and does not restart the interval.
     */
    public static boolean isFastClick(long intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
