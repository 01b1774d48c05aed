package live.kotlin.code.ui.thai_lottery.live_room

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
 * One page of the in-room Thai lottery dialog: a grid of odds (plays) to pick. The picks are kept
 * in selectedPowers and on each bean's isCheck; after a placed bet the dialog clears both
 * (MultiCallbackHandler 25).
 */
class ThaiLotteryPowerFragment(private val spanCount: Int) : Fragment(R.layout.layout_recycler_view) {

    val adapter = PowerAdapter()

    // 已选中的玩法
    val selectedPowers = ArrayList<GetLotteryPowerBean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        recyclerView.adapter = adapter
    }

    /** Replaces the page's odds; the selection is dropped with the old list. */
    fun updatePowers(list: List<GetLotteryPowerBean>) {
        selectedPowers.clear()
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    inner class PowerAdapter : RecyclerView.Adapter<PowerAdapter.PowerViewHolder>() {
        val items = ArrayList<GetLotteryPowerBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PowerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.itme_thai_room_odds, parent, false)
            return PowerViewHolder(view)
        }

        override fun onBindViewHolder(holder: PowerViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.findViewById<RadioButton>(R.id.thai_lottery_odds_name).apply {
                text = item.customDetailName
                isChecked = item.isCheck
            }
            holder.itemView.findViewById<TextView>(R.id.thai_lottery_odds).text = item.lines.toString()
            holder.itemView.setOnClickListener {
                // Tapping toggles the pick; the bean's isCheck follows so a redraw shows it.
                if (selectedPowers.contains(item)) {
                    selectedPowers.remove(item)
                    item.isCheck = false
                } else {
                    selectedPowers.add(item)
                    item.isCheck = true
                }
                notifyItemChanged(holder.adapterPosition)
            }
        }

        override fun getItemCount() = items.size

        inner class PowerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
