/*
 * Reserves and paints a one-pixel line under list rows. getItemOffsets leaves the space below each
 * row that qualifies, and onDraw fills that space across the list's padded width, using the same
 * position test.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider below every row but the last, for the bet detail list.
 */
class DetailItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * The colour is ARGB: a translucent white, so the line tints the background instead of
     * covering it.
     */
    private val paint = Paint().apply { color = 0x33FFFFFF }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items last is 4, so positions 0 to 3 get a 1-pixel bottom gap and 4 gets none; a
        // row without an adapter position (-1) gets none either.
        outRect.set(0, 0, 0, if (position in 0 until last) 1 else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until (parent.adapter?.itemCount ?: 0) - 1) continue
            val top = child.bottom.toFloat()
            // Fills the gap reserved above, starting at the child's bottom edge.
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }
}
