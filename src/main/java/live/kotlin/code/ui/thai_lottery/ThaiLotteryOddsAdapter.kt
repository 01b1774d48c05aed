package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.misc.ThaiLotteryText
import com.lbz.mmzb.R
import live.kotlin.code.entity.ThaiLotteryOdds

/**
 * The odds of one play page; the ticked row is the odds a typed-in number is bet with.
 */
class ThaiLotteryOddsAdapter : RecyclerView.Adapter<ThaiLotteryOddsAdapter.OddsViewHolder>() {

    val items = ArrayList<ThaiLotteryOdds>()
    var selectedPosition = 0

    /**
     * Receives the tapped position; the page decides whether the selection moves.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    fun updateSelection(unselected: Int, selected: Int) {
        selectedPosition = selected
        notifyItemChanged(unselected)
        notifyItemChanged(selected)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OddsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thai_odds, parent, false))

    override fun onBindViewHolder(holder: OddsViewHolder, position: Int) {
        val odds = items[position]
        holder.rootView.findViewById<CheckBox>(R.id.item_thai_odds_check).apply {
            // Shown as the play's name and its odds without a trailing ".0".
            text = "%s %s".format(
                ThaiLotteryText.formatOddsName(odds, false, 2),
                ThaiLotteryText.trimZeroSuffix(odds.lines.toString())
            )
            isChecked = position == selectedPosition
        }
    }

    inner class OddsViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        init {
            rootView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemSelected?.invoke(position)
            }
        }
    }
}
