/*
 * Stand-in for the OkGo 3.0.x HTTP library: what a request reports to, written from its callers
 * in this app.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * convertResponse runs on the network thread; onSuccess or onError, then onFinish, run on the
 * main looper.
 */
public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
