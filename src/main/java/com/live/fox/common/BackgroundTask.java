package com.live.fox.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the resource loaders that keep downloads and database work off the main thread: one
 * shared worker runs their tasks in order.
 */
public abstract class BackgroundTask {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
