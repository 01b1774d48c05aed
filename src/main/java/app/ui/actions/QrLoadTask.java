/*
 * Builds a QR bitmap from the activity's qrcodeUrl on a background thread and shows it on the UI
 * thread. The loading indicator is hidden first. A bitmap goes into activity.qrBitmap, where the
 * save listener reads it, and into the image view. With no bitmap the activity shows a toast and
 * finishes.
 */
package app.ui.actions;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.live.bw.R;
import com.live.fox.ui.h5.WxPayActivity;
import com.live.fox.utils.ToastUtils;

import com.live.fox.utils.DensityUtils;

import qrcode.QrCodeEncoder;

public final class QrLoadTask extends AsyncTask<Void, Void, Bitmap> {

    public final WxPayActivity activity;
    public final ImageView imageView;

    public QrLoadTask(WxPayActivity activity, ImageView imageView) {
        super();
        this.activity=activity;
        this.imageView= imageView;
    }

    @Override
    public final Bitmap doInBackground(Void... params) {
        WxPayActivity payActivity = this.activity;
        String url=payActivity.qrcodeUrl;
        // The side length is 200dp converted to pixels for the activity's density, so 600 px at
        // density 3.
        return QrCodeEncoder.createQrCode(DensityUtils.dp2px(payActivity, 200.0F), url);

    }

    @Override
    public final void onPostExecute(Bitmap bitmap) {
        this.activity.hideLoading();

        if (bitmap != null) {
            activity.qrBitmap = bitmap;
            imageView.setImageBitmap(bitmap);
        } else {
            // With no bitmap there is nothing to show or save, so the pay screen closes.
            ToastUtils.show(activity.getString(R.string.ewmWrong));
            activity.finish();
        }

    }

}
