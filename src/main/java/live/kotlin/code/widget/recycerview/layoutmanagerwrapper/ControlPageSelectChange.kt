package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The gallery's look: the item in the middle is full size and the others shrink and fade with
 * their distance from it; the selected item is marked selected.
 */
class ControlPageSelectChange : GalleryLayoutManager.OnPageSelectChangeListener {

    override fun onItemOffset(child: View, offset: Float) {
        val distance = Math.min(1f, Math.abs(offset))
        val scale = 1f - 0.2f * distance
        child.scaleX = scale
        child.scaleY = scale
        child.alpha = 1f - 0.4f * distance
    }

    override fun onPageSelected(recyclerView: RecyclerView, item: View?, position: Int) {
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            child.isSelected = child == item
        }
    }
}
