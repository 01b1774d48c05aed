package com.live.fox.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The application context and the activity in front, set by CommonApp at start-up. The getters
 * below all hand back the same application; callers use several names for it.
 */
public final class AppContextHolder {
    private static Application app;
    private static WeakReference<Activity> current = new WeakReference<>(null);

    /** The application context, read as a field by Kotlin callers; null before init. */
    public static Context applicationContext;

    private AppContextHolder() {
    }

    public static void init(Application application) {
        app = application;
        applicationContext = application;
    }

    public static Context getContext() {
        return app;
    }

    public static Context get() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }

    public static Application getApp() {
        return app;
    }

    public static void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** The activity last created or resumed, or null once it has been collected. */
    public static Activity currentActivity() {
        return current.get();
    }
}
