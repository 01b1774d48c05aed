/*
 * Saves a bitmap as a JPEG in the DCIM/Camera folder of external storage on a worker thread and
 * reports the result with a toast. saveInBackground stores the context and bitmap in static
 * fields, shows a progress dialog and starts a thread running saveRunnable. That runnable calls
 * saveToGallery, sets resultMessage and posts an empty message to handler two seconds later.
 * handler dismisses the dialog, shows the message and clears the static fields.
 */
package com.live.fox.ui.usdthome.agent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.utils.ToastUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

//保存图片到相册用到的类
public final class ImageSaver {
    // 调用保存的界面
    public static Context context;
    // 保存到相册的结果
    public static String resultMessage;
    // 用于显示加载动画
    public static ProgressDialog progressDialog;
    // 需要保存的图片
    public static Bitmap bitmap;

    public static final Runnable saveRunnable = new Runnable() {
        @Override
        public final void run() {
            try {
                saveToGallery(bitmap);
                // The success message is set only after the file is written. Any exception sets
                // the error message instead.
                resultMessage = context.getString(R.string.ewmSave);
            } catch (IOException e) {
                resultMessage = context.getString(R.string.crop_pick_error);
                e.printStackTrace();
            } catch (Exception e) {
                resultMessage = context.getString(R.string.crop_pick_error);
                e.printStackTrace();
            }
            // The 2000 ms delay keeps the progress dialog on screen for that long after the write
            // ends, whether it succeeded or failed.
            handler.sendMessageDelayed(handler.obtainMessage(), 2000L);
        }
    };

    public static final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // The static fields are cleared only after the dialog is dismissed and the toast
            // shown, because both steps read them.
            progressDialog.dismiss();
            ToastUtils.show(resultMessage);
            progressDialog = null;
            context = null;
            bitmap = null;
        }
    };

    public static void saveInBackground(BaseActivity context, Bitmap bitmap) {
        ImageSaver.context = context;
        ImageSaver.bitmap = bitmap;
        // The indeterminate dialog is created before the thread starts, so it exists by the time
        // handleMessage dismisses it.
        progressDialog = ProgressDialog.show(context, context.getString(R.string.saveToPic),
                context.getString(R.string.crop_saving), true);
        Thread thread = new Thread(saveRunnable);
        thread.start();
    }

    public static void saveToGallery(Bitmap bitmap)
            throws IOException {
        // A missing folder is created along with its parents before the file is opened.
        File fileDir = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // A random UUID name keeps a save from overwriting an earlier file.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File file = new File(
                Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
        // JPEG quality is 80 out of 100; the stream is flushed and closed before the scan
        // broadcast, so the scanner sees the finished file.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        fos.flush();
        fos.close();

        // 更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        // The broadcast uses the static context, so saveToGallery relies on saveInBackground
        // having set it.
        context.sendBroadcast(intent);
    }
}
