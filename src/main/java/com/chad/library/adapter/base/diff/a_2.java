package com.chad.library.adapter.base.diff;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.live.fox.ui.dialog.ShareDialog;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.LogUtils2;

import java.io.FileOutputStream;
import java.io.IOException;

import qrcode.QrCodeEncoder;

/**
 * The app's own background step that R8 put in the adapter library's package (not library code):
 * makes the share dialog's QR code of the share link, saves it as a JPEG at path and shows it.
 */
public final class a_2 implements Runnable {
    public final ShareDialog dialog;
    public final String url;
    public final Context context;
    public final String path;

    public a_2(ShareDialog dialog, String url, Context context, String path) {
        this.dialog = dialog;
        this.url = url;
        this.context = context;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = QrCodeEncoder.createQrCode(DensityUtils.dpToPx(context, 200.0F), url);
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtils2.log("qr save failed: " + e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            dialog.qrBitmap = bitmap;
            dialog.qrImageView.setImageBitmap(bitmap);
        });
    }
}
