/*
 * Keeps a plain list of number strings and shows one row per number. addBet appends a number and
 * announces only the new row. The adapter is created with the fragment, not with its view, so
 * numbers can be added before the view exists. onViewCreated attaches the adapter to the
 * RecyclerView, which then shows every number added so far.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R

/**
 * One page of the in-room Thai lottery dialog: the numbers put on the bet list so far. After a
 * placed bet the dialog empties it (MultiCallbackHandler 25).
 */
class ThaiBetListFragment : Fragment(R.layout.layout_recycler_view) {

    /**
     * Held by the fragment rather than the view, so its items outlive a destroyed and recreated
     * view and come back when onViewCreated attaches it again.
     */
    val adapter = BetListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }

    /** Puts one number on the list. */
    fun addBet(number: String) {
        adapter.items.add(number)
        // Notifying only the last position inserts the one new row instead of rebinding the whole
        // list.
        adapter.notifyItemInserted(adapter.items.size - 1)
    }

    inner class BetListAdapter : RecyclerView.Adapter<BetListAdapter.BetViewHolder>() {
        val items = ArrayList<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BetViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thai_room_bet, parent, false)
            return BetViewHolder(view)
        }

        override fun onBindViewHolder(holder: BetViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.thai_room_bet_number).text = items[position]
        }

        override fun getItemCount() = items.size

        inner class BetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
