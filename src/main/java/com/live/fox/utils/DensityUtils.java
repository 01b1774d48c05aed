package com.live.fox.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import app.screen.ScreenUtils;

/**
 * dp to pixel conversion, screen and status-bar sizes, and the device model sent with logins.
 * The conversions without a context use the system display metrics.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** Rounded to the nearest pixel: 4 dp at density 2.75 gives 11 px. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * density(context) + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** The dp value in pixels, unrounded. */
    public static float scaleFloat(Context context, float dp) {
        return dp * density(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /** The system's status bar height in pixels, 0 when the system declares none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    private static float density(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getDisplayMetrics().density;
    }
}
