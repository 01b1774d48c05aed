package live.kotlin.code.help

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid (one column unless told otherwise) for lists whose items are replaced while a layout is
 * pending: the layout pass that then finds a stale position is dropped instead of crashing.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int = 1) :
    GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
