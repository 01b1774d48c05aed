package com.live.fox.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.utils.AuthEncryptUtils;
import com.live.fox.utils.LogUtils2;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import net.HeaderUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.result.HttpResult;
import okhttp3.ResponseBody;

/**
 * Reads the server's reply envelope {@code {"code": 0, "msg": "success", "data": ...}} and hands
 * code, msg and data to {@link #onSuccess(int, String, Object)} on the main thread.
 *
 * <p>data is converted with Gson into the type the subclass names, e.g.
 * {@code new JsonCallback<List<Anchor>>() {...}}. When T is String, or when the subclass names no
 * type, data arrives as its JSON text (a JSON string arrives as its value). A reply with a header
 * {@code encrypt: true} is decoded first.
 *
 * <p>Any non-zero code still goes to onSuccess; the caller decides. A failed call, an HTTP status
 * outside 2xx, or a reply that is no envelope goes to {@link #onError(HttpResult)} instead, and
 * onSuccess is not called. {@link #onFinish()} follows either one.
 */
public abstract class JsonCallback<T> implements Callback<String> {
    private static final Gson GSON = new Gson();

    /** Names the request in the log lines of this callback. */
    private String urlTag = "";

    public abstract void onSuccess(int code, String msg, T data);

    /** A transport or parse failure; the default only logs it. */
    public void onError(HttpResult result) {
        Throwable throwable = result == null ? null : result.throwable;
        LogUtils2.log("JsonCallback[" + urlTag + "] error: "
                + (throwable != null ? throwable : (result == null ? "" : result.getCode() + " " + result.getMessage())));
    }

    /** Runs after onSuccess or onError. */
    public void onFinish() {
    }

    public String getUrlTag() {
        return urlTag;
    }

    public void setUrlTag(String urlTag) {
        this.urlTag = urlTag == null ? "" : urlTag;
    }

    /** Network thread: the body text, decoded when the reply says it is encrypted. */
    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body == null ? "" : body.string();
        return AuthEncryptUtils.decrypt(text,
                HeaderUtils.isEncrypted(response.headers(), response.request().url().toString()));
    }

    @Override
    public void onSuccess(Response<String> response) {
        int code;
        String msg;
        T data;
        try {
            JsonObject envelope = JsonParser.parseString(response.body()).getAsJsonObject();
            JsonElement codeElement = envelope.get("code");
            JsonElement msgElement = envelope.get("msg");
            code = codeElement == null || codeElement.isJsonNull() ? -1 : codeElement.getAsInt();
            msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
            data = convertData(envelope.get("data"));
        } catch (RuntimeException e) {
            onError(HttpResult.failure(response.getRawCall(), response.getRawResponse(), e));
            return;
        }
        LogUtils2.log("JsonCallback[" + urlTag + "] code=" + code + " msg=" + msg);
        onSuccess(code, msg, data);
    }

    @Override
    public void onError(Response<String> response) {
        onError(HttpResult.failure(response.getRawCall(), response.getRawResponse(), response.getException()));
    }

    @SuppressWarnings("unchecked")
    private T convertData(JsonElement data) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        Type type = dataType();
        if (type == Void.class) {
            return null;
        }
        if (type == null || type == String.class || type == Object.class) {
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            // A JSON value sent as a string: read the text inside it.
            String text = data.getAsString();
            if (text.isEmpty()) {
                return null;
            }
            return GSON.fromJson(text, type);
        }
        return GSON.fromJson(data, type);
    }

    /** The type argument given to JsonCallback by the subclass, or null when there is none. */
    private Type dataType() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != JsonCallback.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof java.lang.reflect.GenericArrayType) {
                return arg;
            }
        }
        return null;
    }
}
