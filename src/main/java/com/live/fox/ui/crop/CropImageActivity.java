package com.live.fox.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.i_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.live.bw.R;
import com.live.fox.utils.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;
import math.galois.ScratchHolder;

/**
 * Image crop screen: loads the picked image (the intent's data), lets the user move the crop
 * rectangle, and returns the cropped picture's uri as the result's data.
 * Extras: {@link MediaStore#EXTRA_OUTPUT} (where to write, else a cache file), "aspectX"/"aspectY"
 * (shape of the rectangle, else square), "maxWidth"/"maxHeight" (largest output size, 0 = none).
 */
public class CropImageActivity extends AppCompatActivity {

    private static final String TAG = "CropImageActivity";
    private static final int MAX_SHOWN_SIZE = 2048;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ImageEditor imageEditor = new ImageEditor();
    public CropView cropView;
    public boolean isCropping;
    // Pixels of the source image per pixel of the shown bitmap (the decode sample size).
    public float scale = 1f;
    public int maxWidth;
    public int maxHeight;
    public int rotation;
    private Uri sourceUri;
    private int aspectX;
    private int aspectY;
    private Bitmap shownBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropView = findViewById(R.id.crop_view);
        findViewById(R.id.crop_cancel).setOnClickListener(new SwitchClickListener(this, 11));
        findViewById(R.id.crop_save).setOnClickListener(new ClickDispatcher(this, 9));

        Intent intent = getIntent();
        sourceUri = intent.getData();
        aspectX = intent.getIntExtra("aspectX", 1);
        aspectY = intent.getIntExtra("aspectY", 1);
        maxWidth = intent.getIntExtra("maxWidth", 0);
        maxHeight = intent.getIntExtra("maxHeight", 0);
        if (sourceUri == null || !loadImage()) {
            ToastUtils.show(getString(R.string.crop_pick_error));
            finish();
            return;
        }
        // The loader waits for the UI thread to show the image, then sets up the crop rectangle.
        new Thread(new i_2(this, 19)).start();
    }

    private boolean loadImage() {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / sample > MAX_SHOWN_SIZE || bounds.outHeight / sample > MAX_SHOWN_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
                shownBitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (shownBitmap == null) {
                return false;
            }
            scale = (float) bounds.outWidth / shownBitmap.getWidth();
            try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
                rotation = in == null ? 0 : new ExifInterface(in).getRotationDegrees();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot load " + sourceUri, e);
            return false;
        }
    }

    /**
     * Shows the loaded image; runs on the UI thread.
     */
    public void showImage() {
        cropView.setImageBitmap(shownBitmap);
    }

    /**
     * Cuts r (source image pixels) out of the source image, scaled to width x height and turned by
     * the image's rotation. Throws IllegalArgumentException when r lies outside the image.
     */
    public Bitmap cropBitmap(Rect r, int width, int height) {
        Bitmap region;
        try (InputStream in = getContentResolver().openInputStream(sourceUri)) {
            if (in == null) {
                return null;
            }
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
            try {
                if (r.left < 0 || r.top < 0 || r.right > decoder.getWidth() || r.bottom > decoder.getHeight()) {
                    throw new IllegalArgumentException("crop rectangle " + r + " outside the image");
                }
                region = decoder.decodeRegion(r, null);
            } finally {
                decoder.recycle();
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot crop " + sourceUri, e);
            return null;
        }
        if (region == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / region.getWidth(), (float) height / region.getHeight());
        matrix.postRotate(rotation);
        Bitmap result = Bitmap.createBitmap(region, 0, 0, region.getWidth(), region.getHeight(), matrix, true);
        if (result != region) {
            region.recycle();
        }
        return result;
    }

    public void onCropError(Throwable error) {
        Log.w(TAG, "crop failed", error);
        setResult(RESULT_CANCELED, new Intent().putExtra("error", error.getMessage()));
    }

    /**
     * The starting crop rectangle, worked out on the loader thread; apply() puts it on the view on
     * the UI thread.
     */
    public final class CropResultHolder {
        private final Rect rect = new Rect();

        public CropResultHolder() {
            int width = shownBitmap.getWidth();
            int height = shownBitmap.getHeight();
            int ax = aspectX > 0 ? aspectX : 1;
            int ay = aspectY > 0 ? aspectY : 1;
            // Four fifths of the shorter fitting side, with the requested shape, centred.
            int cropWidth = width * 4 / 5;
            int cropHeight = cropWidth * ay / ax;
            if (cropHeight > height * 4 / 5) {
                cropHeight = height * 4 / 5;
                cropWidth = cropHeight * ax / ay;
            }
            int left = (width - cropWidth) / 2;
            int top = (height - cropHeight) / 2;
            rect.set(left, top, left + cropWidth, top + cropHeight);
        }

        public void apply() {
            if (cropView != null) {
                cropView.cropRect.set(rect);
                cropView.invalidate();
            }
        }
    }

    /**
     * The edits made to the image; the committed one is shown while it is saved.
     */
    public final class ImageEditor {
        public final List<ScratchHolder> history = new ArrayList<>();
        private ScratchHolder pending;

        /**
         * @param select true makes the entry the one the next commit() shows.
         */
        public void addToHistory(ScratchHolder entry, boolean select) {
            history.add(entry);
            if (select) {
                pending = entry;
            }
        }

        public void commit() {
            if (pending != null && cropView != null) {
                cropView.cropRect.setEmpty();
                cropView.setImageBitmap((Bitmap) pending.data);
            }
        }
    }
}
