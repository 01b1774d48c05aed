// Stand-in for drake Engine's data-binding adapters (not served on Maven Central): the background
// and click adapters the app's generated bindings call, written from those callers.
package com.drake.engine.databinding;

import android.view.View;

public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    /** Sets the drawable or color resource {@code resId} as the view's background (0 clears it). */
    public static void setBackgroundRes(int resId, View view) {
        view.setBackgroundResource(resId);
    }

    /** Sends the view's clicks to {@code listener}. */
    public static void setClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
