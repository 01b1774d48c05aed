/*
 * Draws the crop frame over an image shown with FIT_CENTER and lets a drag move that frame,
 * keeping cropRect in bitmap pixels the whole time. onDraw maps cropRect through the image matrix
 * and the padding into view coordinates before drawing it. onTouchEvent turns finger movement back
 * into bitmap pixels and clamps it so the rectangle stays inside the drawable. With no drawable or
 * an empty cropRect, both methods step aside: no frame is drawn and touches go to the image view.
 */
package com.live.fox.ui.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picked image with the crop rectangle over it; dragging moves the rectangle.
 * cropRect is in pixels of the shown bitmap.
 */
public class CropView extends AppCompatImageView {

    /**
     * Set from outside without a setter, so whoever changes it must call invalidate for the frame
     * to redraw.
     */
    public final Rect cropRect = new Rect();
    private final Paint framePaint = new Paint();
    /**
     * A reused view-space copy of cropRect, so drawing allocates no RectF on each frame.
     */
    private final RectF shown = new RectF();
    /**
     * Finger position at the last applied move. It is updated only when the rectangle actually
     * moves, so drags too small to reach a whole bitmap pixel add up instead of being lost.
     */
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER gives the image matrix one uniform scale plus a translation, which
        // onTouchEvent relies on when it reads only the x scale.
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || cropRect.isEmpty()) {
            return;
        }
        shown.set(cropRect);
        Matrix matrix = getImageMatrix();
        matrix.mapRect(shown);
        // The image matrix places the drawable inside the padded area, so the padding is added to
        // reach view coordinates.
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Screen distance back to bitmap pixels through the inverse of the image matrix.
                float[] values = new float[9];
                getImageMatrix().getValues(values);
                // A zero scale falls back to 1 so the division below stays finite. Example: a
                // 2048-pixel bitmap fitted into 1024 view pixels has a scale of 0.5, so a 10-pixel
                // drag moves the rectangle 20 bitmap pixels.
                float factor = values[Matrix.MSCALE_X] == 0 ? 1f : values[Matrix.MSCALE_X];
                int dx = (int) ((event.getX() - lastX) / factor);
                int dy = (int) ((event.getY() - lastY) / factor);
                int width = getDrawable().getIntrinsicWidth();
                int height = getDrawable().getIntrinsicHeight();
                // Clamped so the rectangle stays inside the drawable. With left at 30 and a drag
                // of -50, dx becomes -30 and left lands on 0; the right edge clamps the same way
                // against the intrinsic width.
                dx = Math.max(-cropRect.left, Math.min(dx, width - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, height - cropRect.bottom));
                if (dx != 0 || dy != 0) {
                    cropRect.offset(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }
}
