/*
 * A GridLayoutManager that catches any Exception thrown during onLayoutChildren, so that layout
 * pass ends quietly instead of crashing the app. The other overrides only call the parent.
 */
package com.quanonix.video.widget.recycerview.layoutmanagerwrapper

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeGridLayoutManager: GridLayoutManager {
    /**
     * Items are never laid out in reverse, because reverseLayout is fixed to false here.
     */
    constructor(context: Context?, spanCount: Int, orientation: Int) : super(context, spanCount, orientation, false)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    /**
     * The FragmentActivity is passed to the parent as an ordinary Context.
     */
    constructor(activity: FragmentActivity?, spanCount: Int) : super(activity, spanCount)

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view);
    }

    /**
     * Whatever the parent managed to lay out before the exception is left as it is, and the
     * exception itself is dropped without being logged.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (_: Exception) {
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return super.supportsPredictiveItemAnimations();
    }
}
