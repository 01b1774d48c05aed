package com.live.fox.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens: the one in front, and finishing every open screen of one class. Screens
 * are followed from the first record() on (the login entry screen records itself as it opens).
 */
public final class ActivityUtils {
    private static final List<WeakReference<Activity>> OPEN = new ArrayList<>();
    private static boolean following;

    private ActivityUtils() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Activity getTopActivity() {
        return AppContextHolder.currentActivity();
    }

    /**
     * Notes the screen in front when it is of this class, and from now on follows every screen
     * that opens or closes.
     */
    public static synchronized void record(Class<? extends Activity> cls) {
        follow();
        Activity front = AppContextHolder.currentActivity();
        if (cls.isInstance(front)) {
            add(front);
        }
    }

    /** Finishes every followed screen of this class that is still open. */
    public static synchronized void finishActivity(Class<? extends Activity> cls) {
        for (WeakReference<Activity> ref : new ArrayList<>(OPEN)) {
            Activity activity = ref.get();
            if (activity != null && cls.isInstance(activity) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static void follow() {
        Application app = AppContextHolder.getApp();
        if (following || app == null) {
            return;
        }
        following = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activity);
            }
        });
    }

    private static synchronized void add(Activity activity) {
        for (WeakReference<Activity> ref : OPEN) {
            if (ref.get() == activity) {
                return;
            }
        }
        OPEN.add(new WeakReference<>(activity));
    }

    private static synchronized void remove(Activity activity) {
        OPEN.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }
}
