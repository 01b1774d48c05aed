package com.live.fox.utils;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.live.fox.common.CommonApp;

/**
 * Builds styled text piece by piece: each append adds a piece, and a style call applies to the
 * piece appended last. create()/build() hand back the text; mBuilder, builder and spanned are the
 * same text, under the names the callers read it by.
 */
public final class SpanUtils {
    public final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    public final SpannableStringBuilder builder = mBuilder;
    public final SpannableStringBuilder spanned = mBuilder;

    private int lastStart = 0;

    public SpanUtils append(CharSequence text) {
        lastStart = mBuilder.length();
        if (text != null) mBuilder.append(text);
        return this;
    }

    /** Adds the bitmap as an inline image. */
    public SpanUtils appendImage(Bitmap bitmap) {
        lastStart = mBuilder.length();
        if (bitmap == null) return this;
        mBuilder.append("\uFFFC");
        mBuilder.setSpan(new ImageSpan(CommonApp.instance.getApplicationContext(), bitmap), lastStart,
                mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    /** Applies a span to the piece appended last. */
    public SpanUtils setSpan(Object span) {
        if (mBuilder.length() > lastStart) {
            mBuilder.setSpan(span, lastStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** Ends the piece appended last: later style calls no longer reach it. */
    public SpanUtils applyLast() {
        lastStart = mBuilder.length();
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    public SpannableStringBuilder build() {
        return create();
    }
}
