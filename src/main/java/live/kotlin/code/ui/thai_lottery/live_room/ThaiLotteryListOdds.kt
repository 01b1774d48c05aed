/*
 * A grid page of odds beans. Its adapter holds the beans and renders each one as a name button
 * beside its odds text, and a tap toggles that bean in selectedOdds. Because the adapter is
 * created along with the fragment and updateOdds only appends to its items, the page can be filled
 * before its view exists; onViewCreated later attaches the adapter to the RecyclerView. spanCount
 * sets the grid width and, together with viewType, picks the item layout.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean

/**
 *泰国乐透赔率界面
 *@param viewType 页面类型，非0且列数不为4时使用 itme_thai_room_odds_two 布局
 * The defaults serve the system's rebuild after a turn, which ThaiLiveRoomDialog follows with
 * pages of its own.
 */
class ThaiLotteryListOdds(private val spanCount: Int = 2, private val viewType: Int = 1) : Fragment(R.layout.layout_recycler_view) {
    private val adapter = OddsAdapter()
    // 已选中的赔率
    val selectedOdds = ArrayList<GetLotteryPowerBean>()

    @SuppressLint("CutPasteId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = adapter
        // Selection is kept in two places, membership in selectedOdds and the bean's isCheck flag,
        // which onBindViewHolder reads. Both are flipped together, and only the tapped row is
        // rebound.
        adapter.clickListener = { odds, position ->
            if (!selectedOdds.contains(odds)) {
                selectedOdds.add(odds)
                odds.isCheck = true
                adapter.notifyItemChanged(position)
            } else {
                odds.isCheck = false
                selectedOdds.remove(odds)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * start is the old item count, so adding two beans to a list of five notifies positions 5 and
     * 6.
     */
    fun updateOdds(list: List<GetLotteryPowerBean>) {
        val start = adapter.items.size
        adapter.items.addAll(list)
        adapter.notifyItemRangeInserted(start, list.size)
    }
    inner class OddsAdapter : RecyclerView.Adapter<OddsAdapter.OddsViewHolder>() {
        val items = ArrayList<GetLotteryPowerBean>()
        var clickListener: ((GetLotteryPowerBean, Int) -> Unit)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OddsViewHolder {
            // The two-column item layout is used only when spanCount is not 4 and the page's
            // viewType is non-zero. The adapter's own viewType parameter is not consulted.
            val layout = if(spanCount != 4 && this@ThaiLotteryListOdds.viewType != 0) {
                R.layout.itme_thai_room_odds_two
            } else {
                R.layout.itme_thai_room_odds
            }
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return OddsViewHolder(view)
        }

        override fun onBindViewHolder(holder: OddsViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.apply {
                findViewById<RadioButton>(R.id.thai_lottery_odds_name).apply {
                    text = item.customDetailName
                    isChecked =item.isCheck
                }
                val bv = findViewById<TextView>(R.id.thai_lottery_odds)
                bv.text = item.lines.toString()
                setOnClickListener {
                    // adapterPosition is read at tap time, so the notify in the click listener
                    // targets the row's current slot rather than the position it was bound at.
                    clickListener?.invoke(item, holder.adapterPosition)
                }
            }
        }

        override fun getItemCount() = items.size


        inner class OddsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
