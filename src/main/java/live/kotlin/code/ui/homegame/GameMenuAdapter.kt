/*
 * Binds a row of menu entries, each an icon, a label and a CheckBox mirroring isCheck. A checked
 * menu shows its logo with a white label; an unchecked one shows its icon with a light gray label.
 * Taps are only reported through onMenuSelected with the menu and its position; this adapter never
 * changes isCheck, so the caller must update menus and refresh the list. menus is lateinit and
 * must be set before the RecyclerView asks for the item count.
 */
package live.kotlin.code.ui.homegame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lbz.mmzb.R
import live.kotlin.code.entity.GameMenu

class GameMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onMenuSelected: ((GameMenu, Int) -> Unit)? = null
    lateinit var menus:List<GameMenu>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_game_menu, parent, false)
        return GameMenuViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as GameMenuViewHolder
        val menu = menus[position]
        vh.selectBox.isChecked = menu.isCheck
        val text = menu.name
        vh.label.text = text
        val img = if (menu.isCheck) menu.logo else menu.icon
        val color = if (menu.isCheck) R.color.white else R.color.gray_text_light
        vh.label.setTextColor(ContextCompat.getColor(vh.label.context, color))
        // Glide shows img_default while the image loads and if it fails, so a missing logo or icon
        // never leaves the slot empty.
        Glide.with(vh.icon.context)
            .load(img)
            .placeholder(R.drawable.img_default)
            .error(R.drawable.img_default)
            .centerCrop()
            .into(vh.icon)

    }

    override fun getItemCount() = menus.size

    inner class GameMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.game_menu_icon)
        val label: TextView = view.findViewById(R.id.game_menu_text)
        val selectBox: CheckBox = view.findViewById(R.id.game_menu_background)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so a recycled holder reports the row it
                // currently shows.
                onMenuSelected?.invoke(menus[layoutPosition], layoutPosition)
            }
        }
    }
}
