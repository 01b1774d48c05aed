/*
 * Stand-in for the OkGo 3.0.x HTTP library: the request builder, written from its callers in this
 * app. execute hands the request to OkHttp (served) and reports back on the main looper.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * URL, tag, headers and params of one call; GetRequest and PostRequest build the OkHttp request
 * from them.
 */
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds the given headers; a name already set is replaced. */
    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.toMap().entrySet()) {
                this.headers.put(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    /** Adds each entry as a parameter; null values are left out. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, ?> params) {
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    this.params.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    protected okhttp3.Request.Builder newBuilder(String url) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> e : headers.toMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    /** The OkHttp request this builder describes. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request on OkHttp's threads. The callback converts the body there, then gets
     * onSuccess or onError, and onFinish, on the main looper. A URL OkHttp cannot parse fails the
     * same way.
     */
    public void execute(Callback<?> callback) {
        run(callback);
    }

    private <X> void run(final Callback<X> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (IllegalArgumentException e) {
            delivery.post(() -> {
                callback.onError(Response.<X>error(null, null, e));
                callback.onFinish();
            });
            return;
        }
        Call call = OkGo.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.post(() -> {
                    callback.onError(Response.<X>error(call, null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<X> result;
                try {
                    result = Response.success(callback.convertResponse(response), call, response);
                } catch (Throwable t) {
                    result = Response.error(call, response, t);
                } finally {
                    response.close();
                }
                final Response<X> outcome = result;
                delivery.post(() -> {
                    if (outcome.getException() == null) {
                        callback.onSuccess(outcome);
                    } else {
                        callback.onError(outcome);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
