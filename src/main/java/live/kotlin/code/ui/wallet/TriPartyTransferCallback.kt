/*
 * Applies the outcome of a transfer between the central and a third-party wallet after closing the
 * loading dialog. A failed transfer toasts the server's message but still hands the result to
 * applyTransferResult. A successful one first writes the new central balance into the user, the
 * transfer panel model and the adapter's header rows. A non-zero code or a null body only toasts
 * the message.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.TriPartyWalletBalance
import live.kotlin.code.entity.WalletModel.TriPartyWallet

internal class TriPartyTransferCallback(
    private val activity: WalletActivity,
    private val wallet: TriPartyWallet
) : JsonCallback<TriPartyWalletBalance>() {

    override fun onSuccess(code: Int, msg: String?, balance: TriPartyWalletBalance?) {
        activity.dismissLoadingDialog()
        if (code == 0 && balance != null) {
            if (!balance.transferResult) {
                ToastUtils.showShort(balance.msg)
                activity.applyTransferResult(wallet, balance)
            } else {
                UserManager.getUser().apply {
                    goldCoin = balance.centerBalance
                }
                with(activity) {
                    transferModel!!.apply {
                        this.balance = MoneyFormatUtils.westMoney(balance.centerBalance)
                        // isNeedClear makes the transfer row's next bind wipe the typed amount,
                        // and tripPart is reset to the wallet at selectedIndex.
                        isNeedClear = true
                        tripPart = triPartyWallets[selectedIndex] as TriPartyWallet
                    }
                    walletAdapter.updateCenterBalance(balance.centerBalance)
                    applyTransferResult(wallet, balance)
                }
            }
        } else {
            ToastUtils.showShort(msg)
        }
    }
}
