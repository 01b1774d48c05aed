package com.live.fox.utils;

/** The toast entry point of the login and main screens; shows through ToastUtils. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils.show(text);
    }
}
