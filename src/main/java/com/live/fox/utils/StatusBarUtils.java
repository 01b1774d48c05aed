package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under the status bar. The screens then pad their title bar by
 * getStatusBarHeight (setTitleAndPadStatusBar); StatusBarUtils2 picks the colour of the icons.
 */
public final class StatusBarUtils {
    /** Black at about 20 %, so white icons stay readable over a light page. */
    private static final int TRANSLUCENT_COLOR = 0x33000000;

    private StatusBarUtils() {
    }

    /** Content under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        drawUnderStatusBar(activity, Color.TRANSPARENT);
    }

    /** Content under a status bar tinted with translucent black. */
    public static void setTranslucent(Activity activity) {
        drawUnderStatusBar(activity, TRANSLUCENT_COLOR);
    }

    public static void init(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void applyTransparent(Activity activity) {
        setTransparent(activity);
    }

    /** Dark icons on the status bar when darkIcons is true, light ones otherwise. */
    public static void setStatusBarMode(Activity activity, boolean darkIcons) {
        StatusBarUtils2.setStatusBarMode(activity, darkIcons);
    }

    public static int getStatusBarHeight() {
        return DensityUtils.getStatusBarHeight(AppContextHolder.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }

    static void drawUnderStatusBar(Activity activity, int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
    }
}
