/*
 * Shows selectable menu entries as checkboxes in a RecyclerView and reports taps by adapter
 * position. Callers either replace the whole list with setItems or move the selection between two
 * rows with moveSelection, which updates both models and redraws only those rows. A click does not
 * change the selection itself; the listener has to call moveSelection.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.lbz.mmzb.R

import live.kotlin.code.entity.SelectModel

class LeftMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<SelectModel>()
    var itemClickListener: ((Int) -> Unit)? = null
    fun setItems(data: List<SelectModel>) {
        this.items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Both indices must be valid for items. If the same index is passed twice, that row ends up
     * selected because the true write comes last.
     */
    fun moveSelection(
        unselected: Int,
        selected: Int
    ) {
        items[unselected].isSelect = false
        items[selected].isSelect = true
        notifyItemChanged(unselected)
        notifyItemChanged(selected)
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MenuViewHolder).rootView.findViewById<CheckBox>(R.id.thai_left_menu).apply {
            items[position].also { item ->
                text = item.text
                isChecked = item.isSelect
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_thai_left_menu, parent, false)
            .run(this::MenuViewHolder)
    inner class MenuViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        init {
            // adapterPosition is read at click time, so it gives the row's current position rather
            // than the one it had when bound.
            itemView.setOnClickListener { itemClickListener?.invoke(adapterPosition) }
        }
    }
}
