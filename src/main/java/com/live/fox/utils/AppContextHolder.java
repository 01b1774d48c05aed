package com.live.fox.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/** The application context and the activity in front, set by CommonApp at start-up. */
public final class AppContextHolder {
    private static Application app;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    private AppContextHolder() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }

    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public static Activity currentActivity() {
        return current.get();
    }
}
