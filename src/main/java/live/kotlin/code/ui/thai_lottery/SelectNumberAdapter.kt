/*
 * A grid adapter that shows each SelectModel as a checkbox checked from isSelect, and reports taps
 * through onItemClick with the position and text. It does not change isSelect itself, so the click
 * handler must update the model and notify.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.SelectModel

class SelectNumberAdapter(val items: List<SelectModel>) : RecyclerView.Adapter<SelectNumberAdapter.SelectNumberViewHolder>(){

    var onItemClick : ((Int, String) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectNumberViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_number, parent, false)
        return SelectNumberViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectNumberViewHolder, position: Int) {
        items[position].let { model ->
            val checkBox = holder.rootView.findViewById<CheckBox>(R.id.item_thai_hot_number)
            checkBox.text = model.text
            checkBox.isChecked = model.isSelect
        }
    }

    inner class SelectNumberViewHolder(val rootView : View) : RecyclerView.ViewHolder(rootView) {

        init {
            rootView.setOnClickListener {
                // layoutPosition is read at tap time, so a recycled holder reports the position it
                // currently shows.
                onItemClick?.invoke(layoutPosition, items[layoutPosition].text)
            }
        }
    }

}
