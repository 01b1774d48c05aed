/*
 * Lists balance functions, each row showing its title in a text view with an icon loaded by Glide
 * into that view. Taps go to onFunClick with the row position, jump type and title.
 */
package live.kotlin.code.ui.homegame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lbz.mmzb.R
import live.kotlin.code.entity.BalanceFun

class BalanceFunAdapter :
    RecyclerView.Adapter<BalanceFunAdapter.BalanceFunViewHolder>() {
    // Variable for function click interaction
    var onFunClick: ((Int, String, String) -> Unit)? = null

    // Balance function items
    val items = mutableListOf<BalanceFun>()

    inner class BalanceFunViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(
        holder: BalanceFunViewHolder,
        position: Int,
    ) {
        val data = items[position]
        with(holder.view) {
            findViewById<TextView>(R.id.balance_func_text).let {
                it.text = data.title
                it.maxLines = 2
                // 40dp icon size in pixels
                val size = (40.0f * it.context.resources.displayMetrics.density + 0.5f).toInt()
                val request = Glide.with(it.context).load(data.icon)
                request.into(TextIconTarget(it, size, size))
            }
            setOnClickListener {
                // The position is the one captured when the row was bound; while onFunClick is
                // null a tap does nothing.
                onFunClick?.invoke(position, data.jumpType, data.title)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BalanceFunViewHolder =
        BalanceFunViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(
                    R.layout.item_balance_fun,
                    parent,
                    false,
                ),
        )

    override fun getItemCount(): Int = items.size
}
