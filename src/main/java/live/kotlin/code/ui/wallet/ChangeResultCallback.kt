/*
 * Handles the server reply to a wallet balance change. It closes the loading dialog, then either
 * toasts the message when the code is non-zero or the list is null or empty, or applies the
 * returned balances to the activity.
 */
package live.kotlin.code.ui.wallet

import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletBalance

internal class ChangeResultCallback(
    private val activity: WalletActivity
) : JsonCallback<List<WalletBalance>>() {

    override fun onSuccess(code: Int, msg: String?, obj: List<WalletBalance>?) {
        val balanceList = obj
        activity.dismissLoadingDialog()
        if (code != 0 || balanceList.isNullOrEmpty()) {
            ToastUtils.showShort(msg)
            return
        }
        with(activity) {
            applyBalances(balanceList)
            msg?.let {
                // A message of exactly "success" shows the localized success tip; any other
                // non-null message is toasted as-is.
                when (it) {
                    "success" -> showToastTip(true,
                        getString(R.string.tab_change_success)
                    )
                    else -> ToastUtils.showShort(msg)
                }
            }
        }
    }
}
