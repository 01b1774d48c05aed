package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Receives the loaded QR bitmap, shows it, and keeps it in the activity's qrBitmap.
 */
public final class QrBitmapTarget extends f3.c_2
{
    public final ImageView imageView;
    public final RechargeNewActivity activity;

    public QrBitmapTarget(ImageView imageView, RechargeNewActivity activity)
    {
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public final void h(Drawable placeholder)
    {

    }

    /**
     * qrBitmap keeps its previous value until a bitmap arrives here.
     */
    @Override
    public final void a(Object o, g3.d_2 transition)
    {
        Bitmap resource = (Bitmap) o;
        this.imageView.setImageBitmap(resource);
        this.activity.qrBitmap = resource;
    }
}
