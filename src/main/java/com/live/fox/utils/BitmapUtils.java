package com.live.fox.utils;

import android.graphics.Bitmap;

/** Bitmap helpers of the chat and rank rows. */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy of the bitmap scaled to width x height pixels. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }
}
