/*
 * Lists one clickable row per string in items and reports the tapped row's position through
 * onItemClick.
 */
package live.kotlin.code

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.bw.R

class ServiceAdapter(val items: List<String>) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
    var onItemClick: ((Int) -> Unit)? = null

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(com.lbz.mmzb.R.id.item_customer_text)

        init {
            // adapterPosition is read at click time, so it follows later item moves; it can be
            // RecyclerView.NO_POSITION (-1) while the holder has no position.
            itemView.setOnClickListener { onItemClick?.invoke(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceAdapter.ServiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.lbz.mmzb.R.layout.item_customer, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ServiceAdapter.ServiceViewHolder,
        position: Int
    ) {
        // Every row shows the same service_online string from com.live.bw.R; the item text is not
        // displayed, only its position matters.
        holder.textView.text = holder.textView.context.getString(R.string.service_online)
    }

    override fun getItemCount() = items.size
}
