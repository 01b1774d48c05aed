package com.live.fox.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status and navigation bars together: drawing under them, and the colour of their icons
 * (StatusBarUtils and StatusBarUtils2 handle the status bar alone).
 */
public final class SystemBarUtils {
    private SystemBarUtils() {
    }

    /** With translucent true the content runs under a transparent status and navigation bar. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (activity == null || !translucent) return;
        StatusBarUtils.setTransparent(activity);
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /** Dark icons on both bars when light is true (a light page), light icons otherwise. */
    public static void setLightMode(Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
        setNavBarLightMode(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarUtils2.setStatusBarMode(activity, light);
    }

    public static void setNavBarLightMode(Activity activity, boolean light) {
        StatusBarUtils2.setNavigationBarMode(activity, light);
    }
}
