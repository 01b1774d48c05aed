package com.live.fox.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drake.net.NetConfig;
import com.live.fox.data.entity.xusdt.TabBean;
import com.live.fox.utils.AppContextHolder;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.http.RequestHelper;

/**
 * The app's start-up: keeps the application context and the activity in front, for the code
 * that reads them statically.
 */
public class CommonApp extends Application {
    public static CommonApp instance;
    public static Context appContext;
    public static Context context;
    /** The activity in front; the same reference under the names its callers use. */
    public static WeakReference<Activity> topActivity;
    public static WeakReference<Activity> activityRef;
    public static WeakReference<Activity> currentActivity;
    public static WeakReference<Activity> currentActivityRef;
    /** Set by the start-up once the main screen may show; a logout clears it. */
    public static boolean isAppReady;
    /** A back press on the front screen relaunches the app from its top activity. */
    public static boolean relaunchOnBack;
    /** The main screen finishes as soon as it is created (the app was started over). */
    public static boolean finishOnCreate;
    /** The main screen's tabs (configNew), as the start-up loaded them. */
    public static List<TabBean> tabBeans = new ArrayList<>();
    /** The app's function switches (config tags by code); "transfer_recovery" hides the wallet's recall button. */
    public static List<TabBean.SystemConfigTagListBean> functionConfigs = new ArrayList<>();
    /** Where in the tab list (tabBeans) the main screen's selected tab and its "my" tab are. */
    public static int tabIndex;
    public static int profileTabIndex;
    /** The lottery screens' custom chip amount and chosen multiplier, kept for the whole run. */
    public static int customChipAmount;
    public static int selectedMultiplierIndex;
    public static final Companion companion = new Companion();
    /** Whether any screen of the app is started. */
    public static final AppLifecycle appLifecycle = new AppLifecycle();
    /** The floating mini player; the screens reach it under these names. */
    public final FloatWindowHelper appStateManager = new FloatWindowHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        context = this;
        AppContextHolder.init(this);
        MMKV.initialize(this);
        // The view models' drake Net requests (Post/Get) carry the app's headers (token, device,
        // version) as its OkGo requests do.
        NetConfig.setRequestInterceptor(request -> {
            for (Map.Entry<String, String> header : RequestHelper.buildHeaders().toMap().entrySet()) {
                request.getOkHttpRequest().header(header.getKey(), header.getValue() == null ? "" : header.getValue());
            }
        });
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setFront(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appLifecycle.started++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setFront(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appLifecycle.started--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void setFront(Activity activity) {
        topActivity = new WeakReference<>(activity);
        activityRef = topActivity;
        currentActivity = topActivity;
        currentActivityRef = topActivity;
        AppContextHolder.setCurrentActivity(activity);
    }

    public FloatWindowHelper getFloatWindow() {
        return appStateManager;
    }

    public FloatWindowHelper windowHelper() {
        return appStateManager;
    }

    public FloatWindowHelper waterViewHelper() {
        return appStateManager;
    }

    public void closeFloatingPlayer() {
        appStateManager.close();
    }

    public static final class Companion {
        public CommonApp getInstance() {
            return instance;
        }
    }

    public static final class AppLifecycle {
        int started;

        public boolean isInBackground() {
            return started <= 0;
        }
    }
}
