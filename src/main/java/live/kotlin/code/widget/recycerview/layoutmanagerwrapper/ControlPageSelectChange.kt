package live.kotlin.code.widget.recycerview.layoutmanagerwrapper

import androidx.recyclerview.widget.RecyclerView

/** Marks the gallery's centred item as the selected view and the others as not selected. */
class ControlPageSelectChange {
    var selectedPosition = RecyclerView.NO_POSITION

    fun onPageSelected(recyclerView: RecyclerView, position: Int) {
        selectedPosition = position
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            child.isSelected = recyclerView.getChildAdapterPosition(child) == position
        }
    }
}
