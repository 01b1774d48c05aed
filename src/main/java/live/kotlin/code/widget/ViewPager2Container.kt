/*
 * Wraps a ViewPager2 and decides, during each drag, whether scrolling ancestors may intercept
 * touches. onFinishInflate finds the pager among the direct children. onInterceptTouchEvent
 * records the touch-down point and, on each move, compares the distances travelled since then
 * along both axes. A drag along the pager's axis keeps the parent out, unless the pager is on its
 * first or last page and the drag points past that edge. A drag across the axis hands the gesture
 * back. The container itself never claims events.
 */
package live.kotlin.code.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Touch handling relies on this having been found during inflation.
     */
    private var pager: ViewPager2? = null
    /**
     * Touch-down position; it is not updated on moves, so distances span the whole gesture.
     */
    private var lastX = 0
    private var lastY = 0

    /**
     * When false, the parent is asked not to intercept touches from ACTION_DOWN on.
     */
    private val allowIntercept = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Use the first direct child that is a ViewPager2
        val count = childCount
        var child: View
        var i = 0
        while (i < count) {
            child = getChildAt(i)
            if (child is ViewPager2) {
                pager = child
                break
            }
            i++
        }

        // Throws IllegalStateException when no direct child is a ViewPager2.
        checkNotNull(pager) { "The root child of ViewPager2Container must contains a ViewPager2" }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Paging disabled or at most one page: keep the default handling
        if (!pager!!.isUserInputEnabled ||
            (pager?.adapter != null && pager?.adapter!!.itemCount <= 1)
        ) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x.toInt()
                lastY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(!allowIntercept)
            }

            MotionEvent.ACTION_MOVE -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                val xDistance = abs(x - lastX)
                val yDistance = abs(y - lastY)
                if (pager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    if (pager?.adapter != null) {
                        val currentItem = pager?.currentItem
                        val itemCount = pager?.adapter!!.itemCount
                        // Equal distances run neither branch, which leaves the last request in
                        // force.
                        if (yDistance > xDistance) {
                            // Example: three pages, item 2, drag up by 20 px (y - lastY = -20).
                            // The outer test passes and the inner test yields false, so the parent
                            // may take over. On item 1 the inner test yields true and the pager
                            // keeps the gesture.
                            if (currentItem == null || currentItem != 0 || y - lastY <= 0) {
                                parent.requestDisallowInterceptTouchEvent(currentItem == null || currentItem != itemCount - 1 || y - lastY >= 0)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if (xDistance > yDistance) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                } else if (pager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (pager?.adapter != null) {
                        if (xDistance > yDistance) {
                            val currentItem = pager?.currentItem
                            val itemCount = pager?.adapter!!.itemCount
                            if (currentItem == null || currentItem != 0 || x - lastX <= 0) {
                                // Same rule on x: a rightward drag on the first page, or a
                                // leftward drag on the last, goes to the parent.
                                parent.requestDisallowInterceptTouchEvent(currentItem == null || currentItem != itemCount - 1 || x - lastX >= 0)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else if (yDistance > xDistance) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
