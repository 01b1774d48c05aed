package com.live.fox.utils;

import android.view.View;

/** Visibility helpers of the room and rank screens. */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /** Hides a loading view once its request has answered. */
    public static void stopLoading(View loadingView) {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
