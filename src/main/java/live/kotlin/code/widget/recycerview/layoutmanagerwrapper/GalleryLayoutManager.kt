package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The avatar gallery: one horizontal row that snaps an item to the centre; the centred item is the
 * selected one, reported to [pageSelectChangeListener] once the gallery [isReady].
 */
class GalleryLayoutManager : LinearLayoutManager(null, HORIZONTAL, false) {
    var pageSelectChangeListener: ControlPageSelectChange? = null
    var recyclerView: RecyclerView? = null
    var initialSelectedPosition = 0
    var isReady = false
    val snapHelper = GallerySnapHelper()
    private var initialShown = false

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE || !isReady) return
            val centred = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
            pageSelectChangeListener?.onPageSelected(recyclerView, getPosition(centred))
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (!initialShown && itemCount > 0) {
            initialShown = true
            scrollToPosition(initialSelectedPosition.coerceAtMost(itemCount - 1))
        }
    }

    class GallerySnapHelper : LinearSnapHelper() {
        fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
    }
}
