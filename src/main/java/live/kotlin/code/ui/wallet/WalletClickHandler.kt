/*
 * Handles clicks on the wallet screen by view id. It can reclaim coin from all platforms, refresh
 * the balance, or open the third-party wallet picker. Any other id does nothing.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import com.lbz.mmzb.R
import com.live.fox.common.BaseActivity
import app.util.ApiConfig
import app.config.AppConstants
import app.http.RequestHelper
import live.kotlin.code.entity.WalletTriParty

class WalletClickHandler(private val activity: WalletActivity) : (Int) -> Unit {

    override fun invoke(int: Int) {
        if (int == R.id.wallet_recycling) {
            // With no user, the click is ignored and no loading indicator appears.
            val user = activity.user ?: return

            val baseActivity: BaseActivity = activity
            // The loading indicator is shown before the request is sent. This handler never hides
            // it.
            baseActivity.showLoading()
            val h = ChangeResultCallback(activity)
            RequestHelper.postJson("", android.support.v4.media.d_2.n(StringBuilder(), "/center-client/center/game/backAllCoin"), RequestHelper.buildParams().apply {
                this.put("uid", user.uid)
            }, h)

        } else if (int == R.id.wallet_balance_refresh) {
            val baseActivity: BaseActivity = activity
            baseActivity.showLoading()
            val g = WalletBalanceCallback(activity)
            RequestHelper.postJson("", ApiConfig.baseUrl() + AppConstants.ApiPaths.ASSETS_PATH, RequestHelper.buildParams(), g)

        } else if (int == R.id.wallet_transfer_right) {
            val args = Bundle()
            // Each wallet is copied with its flag set to false. The current choice reaches the
            // dialog only through the index passed under "last select key".
            val list = arrayListOf<WalletTriParty>().apply {
                activity.triPartyWallets.forEach {
                    add(
                        WalletTriParty(
                            it.logo,
                            it.icon,
                            it.remark,
                            false
                        )
                    )
                }
            }
            args.putInt("last select key", activity.selectedIndex)
            args.putParcelableArrayList("wallet list key", list)
            val dialog = WalletTriPartyDialog()
            dialog.arguments = args
            // The wallet the user picks is reported through TriPartySelectCallback, which is bound
            // to this activity.
            dialog.positionSelect = TriPartySelectCallback(activity)

            dialog.show(activity.supportFragmentManager, "wallet list key")
        }
    }
}
