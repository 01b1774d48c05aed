/*
 * Collects GPU values from the current activity through a lazily created singleton. It posts a
 * start task to the shared handler, waits up to one second on a latch, then posts a finish task
 * and builds a GpuInfo from two stored properties. The latch starts at one and cannot be reset, so
 * once it reaches zero, later calls stop waiting on it.
 */
package cn.net.solvono.sharetracesdk.collector;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.net.solvono.sharetracesdk.common.ActivityTracker;
import cn.net.solvono.sharetracesdk.store.PropertyStore;
import cn.net.solvono.sharetracesdk.thread.HandlerProvider;

public class GpuInfoCollector {

    public final CountDownLatch latch = new CountDownLatch(1);

    public static volatile GpuInfoCollector instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the locked second check stops two threads from both creating one.
     */
    public static GpuInfoCollector getInstance() {
        if (instance == null) {
            synchronized (GpuInfoCollector.class) {
                if (instance == null) {
                    instance = new GpuInfoCollector();
                }
            }
        }
        return instance;
    }

    public GpuInfoRequest infoRequest;

    public GpuInfo collectGpuInfo() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no tracked activity, neither task is posted and the caller gets null instead of a
        // GpuInfo.
        if (activity == null) {
            return null;
        }
        try {
            HandlerProvider.getInstance().handler.post(new GpuInfoStartTask(GpuInfoCollector.this, activity));
            // The await result is ignored, so after a timeout the properties below are read as
            // they stand.
            latch.await(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("ShareTraceSDK", "get gpu info error. msg=" + e.getMessage());
        }
        // The finish task is posted even after an exception or timeout, so the start task is
        // always followed by a finish task.
        HandlerProvider.getInstance().handler.post(new GpuInfoFinishTask(GpuInfoCollector.this, activity));
        this.infoRequest = null;
        return new GpuInfo(PropertyStore.getProperty("glr"), PropertyStore.getProperty("glv"));
    }
}
