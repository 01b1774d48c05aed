/*
 * Hosts the limit-odds list and turns hot-number taps into bets on ThaiLotteryActivity. After a
 * request, OddsCallback fills hotNumbers and the adapter, and stores the returned numbers in the
 * shared companion lists. This fragment only wires the adapter's onSelectChanged. A new selection
 * goes to addHotNumberBet, while a cancelled one removes the pending bet whose identifier equals
 * the selection time.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseLayoutFragment
import com.lbz.mmzb.R
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryOdds

class LimitOddsFragment : BaseLayoutFragment(R.layout.fragment_limit_odds) {

    companion object {
        /**
         * These lists live in the companion, so every instance shares one copy and it outlives the
         * fragment. OddsCallback replaces their contents for each method.
         */
        val selectedSxyzNumbers = ArrayList<String>()
        val selectedOtherNumbers = ArrayList<String>()
    }

    /**
     * Must be set before the first tap, because the listener writes odds.special.
     */
    lateinit var odds : ThaiLotteryOdds
    val oddsAdapter = HotNumberOddsAdapter()
    val hotNumbers = ArrayList<HotNumberModel>()
    var oddsType = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.limit_odds_list).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = oddsAdapter.also { adapter ->

                adapter.onSelectChanged = f@{ isCancel, number, index, time ->
                    odds.special = true
                    if (isCancel) {
                        // The host activity must be a ThaiLotteryActivity, or this cast throws.
                        val thaiRoom = requireActivity() as ThaiLotteryActivity
                        val pendingList = thaiRoom.betNumbers
                        var pending : ThaiBetModel.ThaiBetNumberData? = null
                        pendingList.forEach {
                            val numberData = it as ThaiBetModel.ThaiBetNumberData
                            // If several entries share the same time, the last match is the one
                            // removed.
                            if (numberData.identifier == time) {
                                pending = numberData
                            }
                        }
                        pending?.let { pendingList.remove(it) }
                        // An emptied bet list gets the activity's betEmpty placeholder back, when
                        // one exists.
                        if (pendingList.isEmpty()) {
                            thaiRoom.betEmpty?.let { pendingList.add(it) }
                        }
                        thaiRoom.leftMenuAdapter.setItems(pendingList)
                        return@f
                    }
                    val thaiRoom = requireActivity() as ThaiLotteryActivity
                    thaiRoom.addHotNumberBet(number, odds, index, time)
                }
            }
        }
    }
}
