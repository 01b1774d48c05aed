/*
 * Saves the activity's QR bitmap twice: as a JPEG file in the camera folder under DCIM, and as an
 * image in the media store. It then shows a success toast. The two saves are independent, so a
 * failed file write still lets the media store insert run.
 */
package app.ui.actions;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.live.bw.R;
import com.live.fox.ui.h5.WxPayActivity;
import com.live.fox.utils.ToastUtils;

import android.support.v4.media.d_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveImageClickListener implements View.OnClickListener {
    public final WxPayActivity activity;

    public SaveImageClickListener(WxPayActivity paramWxPayActivity) {
        this.activity = paramWxPayActivity;
    }


    @Override
    public void onClick(View paramView) {
        Bitmap localBitmap = this.activity.qrBitmap;
        String path = d_2.p(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator), Environment.DIRECTORY_DCIM, File.separator, "Camera", File.separator);
        File file = null;
        String filePath = null;
        FileOutputStream outputStream = null;


        try {
            // The name is fixed, so each save overwrites the previous pay.jpg.
            file = new File(path, "pay.jpg");
            filePath = file.toString();
            outputStream = new FileOutputStream(filePath);
            // Quality is 90 of 100. A null qrBitmap throws here, and the catch below handles it
            // like any failed write.
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);

        } catch (Exception ex) {
            ex.printStackTrace();
            // Clearing file marks the write as failed, so no scan broadcast is sent for a file
            // that may not exist.
            file = null;
        } finally {
            if (outputStream != null)
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // insertImage returns null on failure. filePath is passed as the title and stays null if
        // the File was never built.
        String inserted = MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), localBitmap, filePath, null);
        // The toast shows when the file was written, or when only the insert succeeded; it is
        // skipped only when both saves fail.
        if (file != null) {
            // The scan broadcast makes the written file visible to gallery apps.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(file));
            this.activity.sendBroadcast(intent);
        } else if (inserted == null) {
            return;
        }
        ToastUtils.show(this.activity.getString(R.string.ewmSave));

    }
}
