package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into image views with Glide. The source is a URL or file path, or a drawable
 * resource id. Nothing is loaded for a missing view, nor for an activity that is finishing or
 * gone (Glide refuses those). Avatars are cut to a circle.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Any source Glide takes: a URL or path string, a drawable resource id, a File. */
    public static void load(Context context, Object source, ImageView view) {
        RequestBuilder<Drawable> request = request(context, view, source);
        if (request != null) request.into(view);
    }

    public static void load(Context context, String url, int placeholder, int error, ImageView view) {
        RequestBuilder<Drawable> request = request(context, view, url);
        if (request != null) request.placeholder(placeholder).error(error).into(view);
    }

    /** With centerCrop the picture fills the view and is cut to it; else it is fitted in. */
    public static void load(Context context, String url, int placeholder, int error, boolean centerCrop,
                            ImageView view) {
        load(context, url, placeholder, error, centerCrop, view, null);
    }

    /** As above, with one more transformation (a circle with a border, say) applied last. */
    public static void load(Context context, String url, int placeholder, int error, boolean centerCrop,
                            ImageView view, Transformation<Bitmap> transformation) {
        RequestBuilder<Drawable> request = request(context, view, url);
        if (request == null) return;
        request = request.placeholder(placeholder).error(error);
        if (centerCrop && transformation != null) {
            request = request.transform(new CenterCrop(), transformation);
        } else if (centerCrop) {
            request = request.centerCrop();
        } else if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, boolean centerCrop,
                                 ImageView view) {
        load(context, url, placeholder, error, centerCrop, view, null);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, boolean centerCrop,
                                 ImageView view, Transformation<Bitmap> transformation) {
        load(context, url, placeholder, error, centerCrop, view, transformation);
    }

    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadIcon(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadFlag(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadChannelImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void loadResource(Context context, int resId, ImageView view) {
        load(context, resId, view);
    }

    /** Cut to a circle. */
    public static void loadAvatar(Context context, String url, ImageView view) {
        RequestBuilder<Drawable> request = request(context, view, url);
        if (request != null) request.transform(new CenterCrop(), new CircleCrop()).into(view);
    }

    public static void loadHead(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    public static void loadPortrait(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        loadAvatar(context, url, view);
    }

    /** Filled and cut to the view, with corners rounded by radiusPx pixels. */
    public static void loadRounded(int radiusPx, int placeholder, int error, Context context, ImageView view,
                                   String url) {
        RequestBuilder<Drawable> request = request(context, view, url);
        if (request == null) return;
        request.placeholder(placeholder).error(error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx)))
                .into(view);
    }

    private static RequestBuilder<Drawable> request(Context context, ImageView view, Object source) {
        if (view == null) return null;
        Context ctx = context != null ? context : view.getContext();
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }
        return Glide.with(ctx).load(source);
    }
}
