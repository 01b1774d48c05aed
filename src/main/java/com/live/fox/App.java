/*
 * Application class that registers itself for memory callbacks. A low-memory event makes it ask
 * the system to kill the background processes of every package in the running process list, then
 * keep only those packages that no longer appear. Trim-memory events are only logged by level
 * name.
 */
package com.live.fox;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;

import com.live.fox.common.CommonApp;
import com.live.fox.utils.AppContextHolder;
import com.live.fox.utils.LogUtils2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class App extends CommonApp implements ComponentCallbacks2 {
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this instance for the ComponentCallbacks2 events overridden below.
        registerComponentCallbacks(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        LogUtils2.debug("onLowMemory");
        // When no ActivityManager is available nothing is killed.
        ActivityManager activityManager = (ActivityManager) AppContextHolder.getContext().getSystemService("activity");
        if (activityManager == null) {
            Collections.emptySet();
        } else {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            // Starts as every package a kill was requested for; the second pass below removes
            // those still running.
            HashSet<String> killedPackages = new HashSet<>();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                // A process can carry several packages, and each one is passed to
                // killBackgroundProcesses.
                for (String pkg : iterator.next().pkgList) {
                    activityManager.killBackgroundProcesses(pkg);
                    killedPackages.add(pkg);
                }
            }
            // packages still running afterwards were not actually killed
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                String[] pkgList = info.pkgList;
                for (String pkg : pkgList) {
                    killedPackages.remove(pkg);
                }
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Each level is compared on its own and only logged; a level not listed here produces no
        // log.
        if (level == TRIM_MEMORY_BACKGROUND)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_BACKGROUND");
        if (level == TRIM_MEMORY_COMPLETE)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_COMPLETE");
        if (level == TRIM_MEMORY_MODERATE)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_MODERATE");
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_RUNNING_CRITICAL");
        if (level == TRIM_MEMORY_RUNNING_LOW)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_RUNNING_LOW");
        if (level == TRIM_MEMORY_RUNNING_MODERATE)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_RUNNING_MODERATE");
        if (level == TRIM_MEMORY_UI_HIDDEN)
            LogUtils2.debug("onTrimMemory", "TRIM_MEMORY_UI_HIDDEN");
    }

}
