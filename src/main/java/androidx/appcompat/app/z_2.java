package androidx.appcompat.app;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.network.okhttp.RequestParam;

import app.db.AdmissionDbHelper;
import app.dispatch2.ResultCallback;
import net.jalvovia.HttpUtil;

/**
 * The app's own Runnables, one class for several owners; kind picks what run() does.
 * kind 22 (ReportDialog): sends one image upload (first = the request, second = its callback).
 * kind 23 (CropImageActivity): writes the cropped bitmap (second) to the screen's (first) output uri,
 * or a cache file, and sets the screen's result to it; runs off the UI thread.
 * kind 26 (AdmissionManager): stores the whole admission list (second) in the local table.
 */
public final class z_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public z_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 22:
                HttpUtil.postRequest((RequestParam) first, (ResultCallback<UploadUserIconBean>) second);
                break;
            case 23:
                saveCrop((Activity) first, (Bitmap) second);
                break;
            case 26: {
                AdmissionDbHelper helper = AdmissionDbHelper.getInstance();
                for (AdmissionEntity entity : (List<AdmissionEntity>) second) {
                    helper.insert(entity);
                }
                break;
            }
            default:
                break;
        }
    }

    private static void saveCrop(Activity activity, Bitmap bitmap) {
        Uri target = activity.getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (target == null) {
            target = Uri.fromFile(new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(target)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + target);
            }
            // The uri goes back as the data and as the output extra (where the picture picker reads it).
            activity.setResult(Activity.RESULT_OK, new Intent().setData(target).putExtra(MediaStore.EXTRA_OUTPUT, target));
        } catch (IOException e) {
            Log.w("CropImageActivity", "cannot save the crop", e);
        }
    }
}
