package com.live.fox.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * The picture loads of the rank list and the report dialog, handed to ImageLoader (Glide).
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /** A URL or file path, fitted into the view. */
    public static void loadImage(Context context, String path, ImageView view) {
        ImageLoader.load(context, path, view);
    }

    /** An avatar, cut to a circle. */
    public static void loadCircleImage(Context context, String url, ImageView view) {
        ImageLoader.loadCircleImage(context, url, view);
    }

    /** An animated GIF drawable resource; Glide plays a GIF source as it decodes it. */
    public static void loadImageByGif(Context context, int resId, ImageView view) {
        ImageLoader.load(context, resId, view);
    }
}
