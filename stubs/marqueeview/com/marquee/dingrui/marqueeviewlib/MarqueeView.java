// Stand-in for MarqueeView (com.marquee.dingrui.marqueeviewlib, not served on Maven Central): one
// line of text running from right to left without end, written from its callers in this app. Its
// colour and size come from android:textColor and android:textSize.
package com.marquee.dingrui.marqueeviewlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {
    private static final float SPEED_DP_PER_FRAME = 1f;
    private static final long FRAME_MS = 16;
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSpeed;
    private final float mGap;
    private String mContent = "";
    private float mContentWidth;
    private float mOffset;
    private boolean mRunning;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            mOffset -= mSpeed;
            if (mOffset < -(mContentWidth + mGap)) mOffset += mContentWidth + mGap;
            invalidate();
            if (mRunning) postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mSpeed = SPEED_DP_PER_FRAME * density;
        mGap = 40 * density;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mPaint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        mPaint.setColor(a.getColor(1, Color.BLACK));
        a.recycle();
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mContentWidth = mPaint.measureText(mContent);
        mOffset = getWidth();
        requestLayout();
        invalidate();
        updateRunning();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mContent.isEmpty()) return;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = (getHeight() - fm.descent - fm.ascent) / 2f;
        // the text is drawn again behind itself until the view is filled
        for (float x = mOffset; x < getWidth(); x += mContentWidth + mGap) {
            canvas.drawText(mContent, x, baseline, mPaint);
        }
    }

    private void updateRunning() {
        boolean run = isAttachedToWindow() && getVisibility() == VISIBLE && !mContent.isEmpty();
        if (run == mRunning) return;
        mRunning = run;
        removeCallbacks(mFrame);
        if (run) postDelayed(mFrame, FRAME_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRunning = false;
        removeCallbacks(mFrame);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mPaint != null) updateRunning();
    }
}
