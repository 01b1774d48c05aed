/*
 * A LinearLayoutManager that catches any Exception thrown while laying out children, so a failing
 * layout pass does not crash the app. Its other override only calls the parent.
 */
package com.quanonix.video.widget.recycerview.layoutmanagerwrapper

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SafeLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context?) : super(context)
    /**
     * Items are never laid out in reverse, because reverseLayout is fixed to false here.
     */
    constructor(context: Context?, orientation: Int) : super(context, orientation, false)
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * The exception is dropped without being logged, so the list can be left partly laid out until
     * the next layout pass.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        }catch (_:Exception) {  }
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return super.supportsPredictiveItemAnimations();
    }
}
