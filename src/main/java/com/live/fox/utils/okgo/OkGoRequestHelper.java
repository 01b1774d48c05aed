package com.live.fox.utils.okgo;

import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/** GET requests that carry their params in the query, and cancelling requests by tag. */
public final class OkGoRequestHelper {

    /** The instance for {@link #cancelTag(Object)}. */
    public static final class Holder {
        public static final OkGoRequestHelper INSTANCE = new OkGoRequestHelper();

        private Holder() {
        }
    }

    private OkGoRequestHelper() {
    }

    /** A GET of {@code url} with each non-null param added to the query. */
    public static GetRequest<Object> buildGet(String url, Map<String, ?> params) {
        return new GetRequest<Object>(url).params(params);
    }

    /** As {@link #buildGet(String, Map)}. */
    public static GetRequest<Object> buildRequest(String url, Map<String, ?> params) {
        return buildGet(url, params);
    }

    /** As {@link #buildGet(String, Map)}. */
    public static GetRequest<Object> createRequest(String url, Map<String, ?> params) {
        return buildGet(url, params);
    }

    /** The request with the headers added; returns the same request. */
    public static <R extends Request<?, ?>> R withHeaders(R request, HttpHeaders headers) {
        request.headers(headers);
        return request;
    }

    /** As {@link #withHeaders(Request, HttpHeaders)}. */
    public static <R extends Request<?, ?>> R addHeaders(R request, HttpHeaders headers) {
        return withHeaders(request, headers);
    }

    /** {@code url} with each non-null param appended to its query. */
    public static String buildUrlWithParams(String url, Map<String, ?> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return builder.build().toString();
    }

    /** Cancels the requests tagged {@code tag} that are queued or running. */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
