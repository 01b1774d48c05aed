/*
 * Handles the buttons of ShareDialog, chosen by the action given at construction. Action 0 draws
 * the dialog's QR bitmap onto the share background and writes the result as live.jpg into two
 * folders on external storage. It then inserts the image into MediaStore, asks the media scanner
 * to index the camera-folder copy when that copy was opened, and shows a toast. Any other action
 * dismisses the dialog.
 */
package com.live.fox.ui.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.live.fox.R;
import com.live.fox.utils.ToastUtils;

import com.live.fox.utils.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * ShareDialog passes 0 for its save text and 1 for its close button.
     */
    public final int action;
    public final ShareDialog owner;

    public ShareClickListener(ShareDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int type = action;
        ShareDialog dialog = owner;
        switch (type) {
            case 0:
                // Until qrBitmap is set, a tap on save does nothing.
                if (dialog.qrBitmap == null) {
                    return;
                }
                Bitmap background = BitmapFactory.decodeResource(dialog.context.getResources(), R.drawable.sharebg);
                // The output has the background's pixel size. The QR is drawn at 87dp by 227dp
                // from its top left, converted to pixels by DensityUtils.dpToPx.
                Bitmap bitmap = Bitmap.createBitmap(
                        background.getWidth(),
                        background.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(background, 0f, 0f, null);//先画底图,之后就能覆盖底图
                canvas.drawBitmap(dialog.qrBitmap, DensityUtils.dpToPx(dialog.context, 87.0F), DensityUtils.dpToPx(dialog.context, 227.0F), null);//再画二维码图
                canvas.save();
                canvas.restore();

                Bitmap newBit = bitmap;
                String saveBit = null;
                // 保存图片到sd卡中
                File file = new File(Environment.getExternalStorageDirectory(),"yingtan");
                if (!file.exists())
                    file.mkdir();
                file = new File(file, "live.jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    newBit.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }


                File sdRoot = Environment.getExternalStorageDirectory();
                // The second copy goes to DCIM/Camera under the external storage root, at JPEG
                // quality 90 instead of 100.
                String dir = sdRoot + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File fileExt = null;
                FileOutputStream fileOutputStream = null;
                try {
                    fileExt = new File(dir, "live.jpg");
                    String filePath = fileExt.toString();
                    // saveBit is set before the stream opens. Even if opening fails, it still
                    // holds the path that is used as the MediaStore title.
                    saveBit = filePath;
                    fileOutputStream = new FileOutputStream(filePath);
                    newBit.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Clearing fileExt skips the scan broadcast below for a file that could not be
                    // opened.
                    fileExt = null;
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // 其次把文件插入到系统图库
                String inserted = MediaStore.Images.Media.insertImage(dialog.context.getContentResolver(), newBit, saveBit, null);

                // 最后通知图库更新
                if (fileExt != null) {
                    // The toast follows either a scan request for the camera-folder copy or, when
                    // that copy failed, a non-null result from insertImage. If both failed, the
                    // method returns without a toast.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(fileExt);
                    intent.setData(uri);
                    dialog.context.sendBroadcast(intent);
                } else if (inserted == null) {
                    return;
                }

                ToastUtils.showToast(dialog.context.getString(R.string.sharepic));


                break;
            default:
                // Every action other than 0, including the close button's 1, dismisses the dialog.
                dialog.dismiss();
                break;
        }
    }
}
