/*
 * An adapter over a fixed menu list given at construction. ThaiMenuData rows show a title, and
 * ThaiIconMenuData rows show a title and an icon. Only icon rows get a click listener, which
 * passes the raw adapter position to onItemClick, so the receiver maps positions back to entries
 * itself.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiMenuModel

/**
 * Rows of the Thai lottery menu: a header, then the entries with their icons. A tap on an entry
 * reports its position, header included, so the first entry is 1.
 */
class LivePlayerHolder(val items: List<ThaiMenuModel>) : RecyclerView.Adapter<LivePlayerHolder.MenuViewHolder>() {

    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is ThaiMenuModel.ThaiMenuData -> 0
        is ThaiMenuModel.ThaiIconMenuData -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val layoutId = if (viewType == 0) R.layout.item_thai_menu_title else R.layout.item_thai_menu_icon
        // viewType 1 marks the icon rows as the clickable ones; title rows get no listener, so
        // tapping a header does nothing.
        return MenuViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), viewType == 1)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        when (val item = items[position]) {
            is ThaiMenuModel.ThaiMenuData ->
                holder.rootView.findViewById<TextView>(R.id.item_thai_menu_title).text = item.title
            is ThaiMenuModel.ThaiIconMenuData -> {
                holder.rootView.findViewById<TextView>(R.id.item_thai_menu_text).text = item.title
                // icon is a drawable resource id and is set straight on the ImageView.
                holder.rootView.findViewById<ImageView>(R.id.item_thai_menu_icon).setImageResource(item.icon)
            }
        }
    }

    inner class MenuViewHolder(val rootView: View, clickable: Boolean) : RecyclerView.ViewHolder(rootView) {
        init {
            if (clickable) {
                rootView.setOnClickListener {
                    val position = bindingAdapterPosition
                    // The position is read at tap time, so it is always current; a row in the
                    // middle of removal reports NO_POSITION and is ignored.
                    if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(position)
                }
            }
        }
    }
}
