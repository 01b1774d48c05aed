package com.live.fox.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts plain text on the system clipboard through the application context.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copy(CharSequence text) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(context.getPackageName(), text));
        }
    }

    /** Same as {@link #copy}; the contact options call it under this name. */
    public static void copyText(CharSequence text) {
        copy(text);
    }
}
