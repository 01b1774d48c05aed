/*
 * Filter-button handler that calls the page's showConfirmDialog with 2 when type is 0, and with 10
 * for any other type.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.view.View

/**
 * 泰国乐透房间筛选点击处理类。
 */
class ThaiLotteryFilterClickListener(
    private val fragment: ThaiLotteryRandom, private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.showConfirmDialog(2)
            else -> fragment.showConfirmDialog(10)
        }
    }
}
