/*
 * Handles the hot-number response for one odds entry. It appends a row to the fragment's
 * hotNumbers, then copies all of hotNumbers into the odds adapter and refreshes it. hotNumbers is
 * not cleared here, so rows from earlier responses stay in the list.
 */
package live.kotlin.code.ui.thai_lottery

import com.live.bw.R
import com.live.fox.common.JsonCallback
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.entity.ThaiLotteryOdds

class OddsCallback(val fragment: LimitOddsFragment,
                   val odds: ThaiLotteryOdds) : JsonCallback<List<String>>() {

    override fun onSuccess(code: Int, message: String?, data: List<String>?) {
        val list = data as List<*>?
        fragment.run {
            // Code 0 with an empty list adds the no-special-number message. Any non-null list adds
            // a grid, even with a non-zero code. Code 0 with a null list adds nothing. Other
            // failures show the server message if there is one.
            if (code == 0 || list != null) {
                if (code == 0 && list != null && list.isEmpty()) {
                    hotNumbers.add(HotNumberModel.EmptyOdds(getString(R.string.no_special_number)))
                } else if (list != null) {
                    (list as List<String>).let {
                        val numbers = ArrayList<SelectModel>()
                        it.forEach { number ->
                            numbers.add(SelectModel(number, false))
                        }
                        // Only the HS-SXYZ method writes selectedSxyzNumbers; every other method
                        // shares selectedOtherNumbers.
                        if (odds.method == "HS-SXYZ") {
                            LimitOddsFragment.selectedSxyzNumbers.also {
                                it.clear()
                                it.addAll(list)
                            }
                        } else {
                            LimitOddsFragment.selectedOtherNumbers.also {
                                it.clear()
                                it.addAll(list)
                            }
                        }
                        hotNumbers.add(HotNumberModel.HotNumber(numbers))
                    }
                }
            } else {
                message?.let {
                    hotNumbers.add(HotNumberModel.EmptyOdds(it))
                }
            }
            oddsAdapter.let {
                it.items.also { adapterItems ->
                    adapterItems.clear()
                    adapterItems.addAll(hotNumbers)
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
