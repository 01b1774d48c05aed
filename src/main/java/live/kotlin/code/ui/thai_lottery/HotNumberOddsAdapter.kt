/*
 * Shows the limit-odds list rows, each one an odds line, an empty-state message or a grid of hot
 * numbers, and picks a layout for each HotNumberModel subtype. Callers fill items and call a
 * notify method themselves. A tap in a hot-number grid reaches this adapter through
 * SelectNumberAdapter's onItemClick. The adapter then flips the number's isSelect, records or
 * drops its selection time in selectedTimes, and reports the change through onSelectChanged so the
 * host can add or remove the matching bet.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.bw.R
import live.kotlin.code.entity.HotNumberModel

class HotNumberOddsAdapter : RecyclerView.Adapter<HotNumberOddsAdapter.OddsViewHolder>() {

    val items = ArrayList<HotNumberModel>()
    // position -> time the number was selected, used as the bet identifier
    val selectedTimes = LinkedHashMap<Int, Long>()

    /**
     * Replaced each time a HotNumber row is bound, so it holds only the adapter of the grid bound
     * last.
     */
    var numberAdapter: SelectNumberAdapter? = null

    /**
     * The arguments are whether the tap cancelled a selection, the number's text, its index in the
     * grid, and the selection time that identifies the bet.
     */
    var onSelectChanged: ((Boolean, String, Int, Long) -> Unit)? = null

    override fun getItemCount() = items.size

    /**
     * The type codes 0, 1 and 2 must match the layout choice in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].let {
        when(it) {
            is HotNumberModel.ThaiOdds -> 0
            is HotNumberModel.EmptyOdds -> 1
            is HotNumberModel.HotNumber -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = when(viewType) {
            0 -> com.lbz.mmzb.R.layout.item_limit_odds
            1 -> com.lbz.mmzb.R.layout.item_limit_empty
            2 -> com.lbz.mmzb.R.layout.item_limit_hot
            else -> throw IllegalArgumentException("Invalid type")
        }
        return OddsViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: OddsViewHolder, position: Int) {
        val model = items[position]
        val view = holder.rootView
        when(model) {
            is HotNumberModel.ThaiOdds -> {
                val oddsStr = view.context.getString(R.string.odds)
                val textView = view.findViewById<TextView>(com.lbz.mmzb.R.id.item_thai_odds)
                // Trailing zeros are dropped for display. For example, "95.0" ends with ".0", so
                // the replace turns it into "95".
                var lines = model.odds.lines.toString()
                if (lines.endsWith(".0")) {
                    lines = lines.replace(".0", "")
                }
                if (lines.endsWith(".00")) {
                    lines = lines.replace(".00", "")
                }
                textView.text = "%s:%s:%s".format(model.odds.showRule, oddsStr, lines)
            }
            is HotNumberModel.EmptyOdds -> {
                val textView = view.findViewById<TextView>(com.lbz.mmzb.R.id.item_thai_empty)
                textView.text = model.emptyStr
            }
            is HotNumberModel.HotNumber -> {
                val hotList = view.findViewById<RecyclerView>(com.lbz.mmzb.R.id.item_thai_hot_number_list)
                // The new adapter wraps the model's own hotNumbers list, so the isSelect flags
                // survive a rebind.
                numberAdapter = SelectNumberAdapter(model.hotNumbers).also {
                    it.onItemClick = f@{ index, text ->
                        if (selectedTimes.containsKey(index)) {
                            it.items[index].isSelect = false
                            var time = System.currentTimeMillis()
                            selectedTimes[index]?.let { old ->
                                time = old
                            }
                            selectedTimes.remove(index)
                            it.notifyItemChanged(index)
                            onSelectChanged?.invoke(true, text, index, time)
                            return@f
                        }
                        it.items[index].isSelect = true
                        val time = System.currentTimeMillis()
                        selectedTimes[index] = time
                        it.notifyItemChanged(index)
                        onSelectChanged?.invoke(false, text, index, time)
                    }
                }
                hotList.layoutManager = GridLayoutManager(view.context, 5)
                hotList.adapter = numberAdapter
            }
        }
    }

    inner class OddsViewHolder(val rootView : View) : RecyclerView.ViewHolder(rootView)

}
