package com.live.fox.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Colour of the status-bar and navigation-bar icons, and a status bar tinted black with a given
 * alpha. The callers name the icon switch several ways; each takes (activity, darkIcons): true
 * asks for dark icons (for a light bar), false for light ones.
 */
public final class StatusBarUtils2 {

    private StatusBarUtils2() {
    }

    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }

    /** Same as getStatusBarHeight; the name the web tool-bar fragment uses. */
    public static int a() {
        return StatusBarUtils.getStatusBarHeight();
    }

    /** Icons only from API 23 on; older systems keep light icons. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < 23) return;
        setUiFlag(activity.getWindow(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkIcons);
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setStatusBarDark(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void applyStatusBarStyle(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    public static void setStatusBar(Activity activity, boolean darkIcons) {
        setStatusBarMode(activity, darkIcons);
    }

    /** The page under a transparent status bar (full-screen games), with the given icons. */
    public static void setStatusBarDarkFullScreen(Activity activity, boolean darkIcons) {
        StatusBarUtils.setTransparent(activity);
        setStatusBarMode(activity, darkIcons);
    }

    /** Navigation-bar icons, from API 26 on. */
    public static void setNavigationBarMode(Activity activity, boolean darkIcons) {
        if (activity == null || Build.VERSION.SDK_INT < 26) return;
        setUiFlag(activity.getWindow(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, darkIcons);
    }

    /** The page under a status bar of black at alpha/255 (112 gives about 44 %). */
    public static void setTranslucent(Activity activity, int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        StatusBarUtils.drawUnderStatusBar(activity, a << 24);
    }

    public static void applyStatusBar(Activity activity, int alpha) {
        setTranslucent(activity, alpha);
    }

    public static void setupStatusBar(Activity activity, int alpha) {
        setTranslucent(activity, alpha);
    }

    private static void setUiFlag(Window window, int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
