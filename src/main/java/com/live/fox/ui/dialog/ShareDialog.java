/*
 * Builds a share dialog with a QR image area and save, copy and close controls. onCreate wires the
 * controls, builds the share URL from the cached "share" entry plus the current user's uid, and
 * chooses a file path for the QR image. It then hands the URL, the path, this dialog and its
 * context to a background thread. The save action reads qrBitmap, which stays null until something
 * assigns it.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.CacheStore;

import app.click.ClickDispatcher;

import java.io.File;

public final class ShareDialog extends Dialog implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * ShareClickListener reads this context for resources, the content resolver, broadcasts and
     * toasts.
     */
    public final Context context;

    public ImageView qrImageView;
    public TextView saveView;
    public TextView copyView;

    public ImageButton closeButton;

    public Bitmap qrBitmap;

    public ShareDialog(Context context) {
        super(context, R.style.SundayDialogs);
        this.context = context;
    }

    /**
     * Dismisses only while the dialog is showing, so a call on a hidden dialog does nothing.
     */
    @Override
    public void onClick(View v) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_share);
        this.setCanceledOnTouchOutside(true);
        qrImageView = findViewById(R.id.my_share_qr_id);
        saveView = findViewById(R.id.tv_save);
        copyView = findViewById(R.id.tv_copy);
        closeButton = findViewById(R.id.my_share_close_id);
        saveView.setOnClickListener(new ShareClickListener(this, 0));
        copyView.setOnClickListener(new ClickDispatcher(this, 16));
        closeButton.setOnClickListener(new ShareClickListener(this, 1));
        // When no URL is cached, the result is just the query; for example, uid 42 gives
        // "?puid=42". getUser() must return a user, or this line throws.
        String shareUrl = CacheStore.getCache("share").getString("shareUrl", "");
        String puid = "?puid=" + UserManager.getInstance().getUser().getUid();
        shareUrl += puid;

        StringBuilder sb = new StringBuilder();
        File externalFilesDir;
        // Uses app-specific external storage when it is mounted and available, and the internal
        // files directory otherwise. The file name includes the current time in milliseconds, so
        // each opening gets a new file.
        String sdPath = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) && (externalFilesDir = this.context.getExternalFilesDir(null)) != null
                ? externalFilesDir.getAbsolutePath() : this.context.getFilesDir().getAbsolutePath();

        String path = sb.append(sdPath).append(File.separator).append("qr_").append(System.currentTimeMillis()).append(".jpg").toString();


        // The work runs off the main thread, so the dialog can appear before it finishes.
        new Thread(new com.chad.library.adapter.base.diff.a_2(this, shareUrl, this.context, path)).start();
    }
}
