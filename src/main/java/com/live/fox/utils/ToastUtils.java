package com.live.fox.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. They may be asked for from any thread: the toast is
 * always made and shown on the main thread. An empty or null text shows nothing.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        showText(text);
    }

    public static void show(int resId) {
        showText(textOf(resId));
    }

    public static void showShort(CharSequence text) {
        showText(text);
    }

    public static void showShort(int resId) {
        showText(textOf(resId));
    }

    public static void showToast(CharSequence text) {
        showText(text);
    }

    public static void showMessage(CharSequence text) {
        showText(text);
    }

    /** A request that failed: the server's message. */
    public static void showError(CharSequence text) {
        showText(text);
    }

    /** A request that succeeded: its confirmation. */
    public static void showSuccess(CharSequence text) {
        showText(text);
    }

    /** Same as show; the name one web-page callback uses for the server's message. */
    public static void d(CharSequence text) {
        showText(text);
    }

    private static CharSequence textOf(int resId) {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getText(resId);
    }

    private static void showText(final CharSequence text) {
        final Context context = AppContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }
}
