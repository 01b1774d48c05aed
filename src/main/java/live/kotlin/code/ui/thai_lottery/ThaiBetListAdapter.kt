package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiBetModel

/**
 * The numbers picked on ThaiLotteryActivity: one row per number with its play and odds and a
 * delete button, or the single hint row while nothing is picked.
 */
class ThaiBetListAdapter : RecyclerView.Adapter<ThaiBetListAdapter.BetViewHolder>() {

    val items = ArrayList<ThaiBetModel>()

    /**
     * Receives the position of the row whose delete button was tapped.
     */
    var onRemove: ((Int) -> Unit)? = null

    /**
     * data may be the activity's own list, so it is copied before this list is cleared.
     */
    fun setItems(data: List<ThaiBetModel>) {
        val copy = ArrayList(data)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is ThaiBetModel.ThaiBetNumberData -> 0
        is ThaiBetModel.ThaiBetEmpty -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetViewHolder {
        val layoutId = if (viewType == 0) R.layout.item_thai_bet_number else R.layout.item_thai_bet_empty
        return BetViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: BetViewHolder, position: Int) {
        val view = holder.rootView
        when (val model = items[position]) {
            is ThaiBetModel.ThaiBetNumberData -> {
                view.findViewById<TextView>(R.id.item_thai_bet_number).text = model.text
                view.findViewById<TextView>(R.id.item_thai_bet_odds).text =
                    "%s:%s".format(model.odds.showRule, model.odds.lines.toString())
            }
            is ThaiBetModel.ThaiBetEmpty -> {
                view.findViewById<TextView>(R.id.item_thai_bet_empty).text = model.text
                view.findViewById<ImageView>(R.id.item_thai_bet_empty_icon).visibility =
                    if (model.isShowIcon) View.VISIBLE else View.GONE
            }
        }
    }

    inner class BetViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        init {
            rootView.findViewById<View>(R.id.item_thai_bet_delete)?.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onRemove?.invoke(position)
            }
        }
    }
}
