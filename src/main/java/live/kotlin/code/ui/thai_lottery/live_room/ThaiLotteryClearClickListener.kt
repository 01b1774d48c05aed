/*
 * Clear-button handler for a ThaiLotteryRandom page: type 0 calls showConfirmDialog with 5, while
 * any other type empties the adapter's models at once and redraws the whole list.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.view.View

/**
 * 泰国乐透房间清除点击处理类。
 */
class ThaiLotteryClearClickListener(
    private val fragment: ThaiLotteryRandom,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.showConfirmDialog(5)
            else -> {
                fragment.adapter.models.clear()
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
