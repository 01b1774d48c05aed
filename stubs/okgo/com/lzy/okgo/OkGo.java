/*
 * Stand-in for the OkGo 3.0.x HTTP library: the shared OkHttp client and cancel-by-tag, written
 * from its callers in this app. Requests run on OkHttp (served); results come back on the main
 * looper.
 */
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Holds the one OkHttp client every request goes through and the main-thread handler. */
public final class OkGo {
    private static final long TIMEOUT_SECONDS = 60;

    private static final class Holder {
        static final OkGo INSTANCE = new OkGo();
    }

    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkGo() {
    }

    public static OkGo getInstance() {
        return Holder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** Callbacks run here, on the main looper. */
    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels every queued or running request whose tag equals {@code tag}. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
