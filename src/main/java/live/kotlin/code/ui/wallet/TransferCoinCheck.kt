/*
 * Runs as a no-argument function that checks a pending transfer against the available balance. It
 * asks WalletActivity to transfer only when funds suffice, and otherwise toasts
 * insufficientBalance.
 */
package live.kotlin.code.ui.wallet

import com.live.bw.R
import com.live.fox.manager.UserManager
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletModel.TriPartyWallet

internal class TransferCoinCheck constructor(
    private val type: Int,
    private val coin: Long,
    private val triParty: TriPartyWallet,
    private val walletActivity: WalletActivity
) : () -> Unit {
    override fun invoke() {
        checkAndTransfer()
    }

    private fun checkAndTransfer() {
        if (type == 2) {
            // Type 2 spends the third-party balance, so the coin count is scaled by its rate; for
            // example, rate 0.5 and 100 coins need 50.0.
            val needAmount = triParty.rate.toDouble() * coin
            if (needAmount > triParty.balance) {
                // 第三方余额不足
                ToastUtils.showShort(
                    walletActivity.getString(R.string.insufficientBalance)
                )
            } else {
                walletActivity.transfer(type, coin, triParty)
            }
        } else {
            // Every other type compares the raw coin count with the current user's gold coins.
            if (coin > UserManager.getUser().goldCoin) {
                // 中心余额不足
                ToastUtils.showShort(
                    walletActivity.getString(R.string.insufficientBalance)
                )
            } else {
                walletActivity.transfer(type, coin, triParty)
            }
        }
    }
}
