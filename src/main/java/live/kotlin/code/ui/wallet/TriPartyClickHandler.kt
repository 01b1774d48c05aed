/*
 * Handles clicks on a third-party wallet row and ignores rapid repeat taps. The refresh button
 * shows a loading dialog and posts a balance query for that wallet's platform. Its callback writes
 * the first returned balance and status back into the matching wallet model and redraws only that
 * row. The transfer button opens a GameCoinChangeDialog seeded with the user's gold coins and the
 * wallet, but only when the activity holds a user.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import app.util.ApiConfig
import app.http.RequestHelper
import com.lbz.mmzb.R
import com.live.fox.common.JsonCallback
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.GameCoinChangeDialog
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WalletBalance
import live.kotlin.code.entity.WalletModel.TriPartyWallet

internal class TriPartyClickHandler(
    private val walletActivity: WalletActivity
) : (TriPartyWallet, Int) -> Unit {

    override fun invoke(wallet: TriPartyWallet, id: Int) {
        // Fast repeat taps return here, so a second query or a second dialog is not started.
        if (ApiConfig.isFastClick()) {
            return
        }
        if (id == R.id.wallet_tri_party_refresh) {
            walletActivity.showLoadingDialog()
            queryBalance(wallet.name)
        } else if (id == R.id.wallet_tri_party_transfer) {
            val userBean = walletActivity.user
            // With no user on the activity, the click is dropped and no dialog opens.
            if (userBean != null) {
                val goldCoin = userBean.goldCoin
                val parent = walletActivity
                val fragment = GameCoinChangeDialog()
                val args = Bundle().apply {
                    putDouble("gamecoin", goldCoin)
                    putParcelable("bean", wallet)
                }
                fragment.arguments = args
                fragment.transferListener =
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(20, walletActivity, wallet)
                fragment.show(parent.supportFragmentManager, "dialogFragment")
            }
        }
    }

    private fun queryBalance(platform: String) {
        val url = android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/getBalance")
        val param = RequestHelper.buildParams()
        param["gamePlatform"] = platform
        param["uid"] = UserManager.getUser().uid
        RequestHelper.postJson("", url, param, BalanceQueryCallback(walletActivity))
    }

    private class BalanceQueryCallback(
        private val walletActivity: WalletActivity
    ) : JsonCallback<List<WalletBalance>>() {

        override fun onSuccess(code: Int, msg: String?, obj: List<WalletBalance>?) {
            val mObj = obj
            walletActivity.dismissLoadingDialog()
            // Only the first list entry is used. Its gamePlatform picks the row through
            // indexOfWallet, and that same index drives notifyItemChanged, so only that row
            // rebinds.
            if (code == 0 && mObj != null && mObj.isNotEmpty()) {
                with(walletActivity) {
                    mObj[0]?.let {
                        val index = indexOfWallet(it.gamePlatform)
                        val tripWallet = walletModels[index]
                        if (tripWallet is TriPartyWallet) {
                            tripWallet.balance = it.balance
                            tripWallet.resultStatus = it.resultStatus
                        }
                        walletAdapter.notifyItemChanged(index)
                    }
                }
            } else {
                // A non-zero code or a null or empty list leaves the models untouched and toasts
                // the server message instead.
                ToastUtils.showShort(msg)
            }
        }
    }

}
