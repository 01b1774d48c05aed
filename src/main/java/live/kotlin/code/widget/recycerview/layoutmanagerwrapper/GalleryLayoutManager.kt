package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal gallery: the item in the middle is the selected one. The snap helper brings the
 * nearest item to the middle when a fling or drag ends, and the scroll listener tells
 * pageSelectChangeListener how far each item is from the middle and which one is selected.
 */
class GalleryLayoutManager : LinearLayoutManager(null, HORIZONTAL, false) {

    /** Told how the items sit and which one is selected. */
    interface OnPageSelectChangeListener {
        /** offset: the child's distance from the middle in child widths (0 = in the middle). */
        fun onItemOffset(child: View, offset: Float)

        fun onPageSelected(recyclerView: RecyclerView, item: View?, position: Int)
    }

    /** The snap helper, attached to the gallery's list. */
    class GallerySnapHelper : LinearSnapHelper() {
        fun attach(recyclerView: RecyclerView) {
            attachToRecyclerView(recyclerView)
        }
    }

    var pageSelectChangeListener: OnPageSelectChangeListener? = null
    var recyclerView: RecyclerView? = null

    /** The item shown in the middle on the first layout. */
    var initialSelectedPosition = 0

    /** Selection changes are reported only once the list has its adapter and listeners. */
    var isReady = false

    var curSelectedPosition = -1
        private set

    val snapHelper = GallerySnapHelper()

    private var firstLayoutDone = false

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            applyOffsets()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val snap = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
            val position = getPosition(snap)
            if (position != curSelectedPosition) {
                curSelectedPosition = position
                if (isReady) pageSelectChangeListener?.onPageSelected(recyclerView, snap, position)
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        if (!firstLayoutDone && itemCount > 0 && !state.isPreLayout) {
            firstLayoutDone = true
            val position = initialSelectedPosition.coerceIn(0, itemCount - 1)
            curSelectedPosition = position
            scrollToPositionWithOffset(position, 0)
            // Laid out at the start edge first, so that its width is known; then moved to the middle.
            super.onLayoutChildren(recycler, state)
            findViewByPosition(position)?.let {
                scrollToPositionWithOffset(position, -snapHelper.calculateDistanceToFinalSnap(this, it)!![0])
            }
        }
        super.onLayoutChildren(recycler, state)
        applyOffsets()
    }

    /** Each child's distance from the middle of the list, in its own widths. */
    private fun applyOffsets() {
        val listener = pageSelectChangeListener ?: return
        val middle = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val childWidth = child.width.takeIf { it > 0 } ?: continue
            listener.onItemOffset(child, (childMiddle - middle) / childWidth)
        }
    }
}
