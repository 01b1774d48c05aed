/*
 * Glide transformation that crops the centre square of a bitmap and paints it as a circle, then
 * strokes a border ring inside the edge. The constructor turns the border width into pixels using
 * the system display density. The disk cache key joins the class name with ten times that pixel
 * width, so transformations with different border widths are cached apart.
 */
package transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.security.MessageDigest;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class CircleCropTransformation extends BitmapTransformation {
    public final float borderWidth;
    public final Paint borderPaint;
    public final String className = CircleCropTransformation.class.getName();

    public CircleCropTransformation(int borderWidth, int borderColor) {
        // Converts the width to pixels: 2 at density 3.0 gives 6 px.
        this.borderWidth = (Resources.getSystem().getDisplayMetrics().density * (float) borderWidth);
        this.borderPaint = new Paint();
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((className + this.borderWidth * 10f).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        if (toTransform == null) {
            return null;
        }

        float min = Math.min(toTransform.getWidth(), toTransform.getHeight());

        // Worked case with a 200×300 source and a 4 px border. min is 200, so the side is
        // (int)(200 − 2) = 198, r is 99 and the border radius is 97. The crop then starts at x =
        // (200 − 198) / 2 = 1 and y = (300 − 198) / 2 = 51.
        int dimenW = (int) (min - borderWidth / 2F);
        int dimenH = dimenW;
        float r = dimenW / 2f;
        float radius = r - borderWidth / 2F;

        Bitmap squared = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - dimenW) / 2, (toTransform.getHeight() - dimenH) / 2, dimenW, dimenH);

        // Reuses a pooled bitmap of the same size and config when Glide has one, and allocates
        // only when it does not.
        Bitmap bitmap = pool.get(dimenW, dimenH, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(dimenW, dimenH, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The shader draws the cropped square from the canvas origin. The crop is the same size as
        // the target, so the circle of radius r shows the centre of the source.
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // The stroke is centred on radius − border/2, so it spans radius ± border/2 and stays
            // inside the bitmap: 95 to 99 in the example above.
            canvas.drawCircle(r, r, radius, borderPaint);
        }

        return bitmap;
    }

}
