/*
 * A single click listener serves three unrelated actions, chosen by flag, and each branch casts
 * view, fragment and max to its own types, so callers must pass the matching types or the casts
 * throw. Flag 0 adds the typed number to a ThaiLotteryRandom page's list. Flag 1 fills a money
 * field from a transfer balance. Any other flag rotates an arrow, passes the transfer's tripPart
 * to the wallet adapter and flips WalletActivity.autoRefresh.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.live.bw.R
import com.live.fox.ui.view.EditTextMoney
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.ui.wallet.WalletActivity
import live.kotlin.code.ui.wallet.WalletAdapter

/**
 * 泰国乐透房间多行复合点击
 */
class ThaiLotteryMultiClickListener(
    private val view: Any,
    private val flag: Int,
    private val fragment: Any,
    private val max: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (flag) {
            0 -> {
                val input = view as AppCompatEditText
                val num = (fragment as ThaiLotteryRandom)
                val msg = max as String

                input.text?.let {
                    // Only input of exactly maxLength characters is added, as an unselected
                    // SelectModel at the end of the list; shorter or longer input shows input_hit
                    // formatted with msg.
                    if (it.length == num.maxLength) {

                        num.adapter.models.add(SelectModel(it.toString(), false))
                        num.adapter.notifyItemInserted(num.adapter.models.size - 1)
                        input.setText("") // Clear input after adding
                    } else {
                        ToastUtils.show(
                            String.format(
                                num.getString(R.string.input_hit), msg
                            )
                        )
                    }
                }
            }
            1 -> {
                val transfer = (view as WalletModel.Transfer)
                val balance = (fragment as EditTextMoney)
                val line = (max as TextView)
                // With autoRefresh on, the balance string is cut at its first dot, so "12.50"
                // gives "12". Otherwise tripPart.balance divided by rate is truncated toward zero,
                // so 250 divided by 100.0 gives "2", whose split leaves the text unchanged.
                balance.setText(
                    (if (WalletActivity.autoRefresh) {
                        transfer.balance.split(".")
                    } else {
                        (transfer.tripPart.balance / transfer.tripPart.rate.toDouble()).toLong().toString().split(".")
                    }).let { it[0] }
                )
                line.visibility = View.GONE
            }
            else -> {
                val img = view as ImageView
                val adapter = (fragment as WalletAdapter)
                val t = (max as WalletModel.Transfer)
                // The old flag value fixes the rotation direction before the toggle at the end: 0
                // to 180 degrees when it was on, 180 back to 0 when it was off, over 500 ms.
                val autoRefreshBefore = WalletActivity.autoRefresh
                ObjectAnimator.ofFloat(
                    img,
                    "rotation",
                    if (autoRefreshBefore) 0f else 180f,
                    if (autoRefreshBefore) 180f else 0f
                ).apply {
                    duration = 500
                }.start()
                adapter.onTransferChange?.invoke(t.tripPart)
                WalletActivity.autoRefresh = !WalletActivity.autoRefresh
            }
        }
    }
}
