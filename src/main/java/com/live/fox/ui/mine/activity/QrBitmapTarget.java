/*
 * Glide target for RechargeNewActivity's QR code. When the bitmap has loaded, it is shown in the
 * given ImageView and kept on the activity as qrBitmap.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class QrBitmapTarget extends CustomTarget<Bitmap>
{
    public final ImageView imageView;
    public final RechargeNewActivity activity;

    public QrBitmapTarget(ImageView imageView, RechargeNewActivity activity)
    {
        this.imageView = imageView;
        this.activity = activity;
    }

    /**
     * Nothing is cleared here, so the view and qrBitmap keep the last bitmap after the request is
     * cleared.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder)
    {

    }

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
    {
        this.imageView.setImageBitmap(resource);
        this.activity.qrBitmap = resource;
    }
}
