/*
 * Shared threading helpers: a main-looper Handler created on first use under a lock, and a
 * two-thread pool that runs posted work off the caller's thread, ignoring a null runnable.
 */
package cn.net.solvono.sharetracesdk.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    public static final Object lock = new Object();

    public static Handler mainHandler;

    /**
     * Only the execute path of this scheduled pool is used here, so work runs as soon as a thread
     * is free.
     */
    public final static ExecutorService executor = Executors.newScheduledThreadPool(2);

    public static Handler getMainHandler() {
        synchronized (lock) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            return mainHandler;
        }
    }

    public static void post(Runnable runnable) {
        if (runnable != null && executor != null) {
            executor.execute(runnable);
        }
    }
}
