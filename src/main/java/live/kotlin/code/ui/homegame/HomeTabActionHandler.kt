/*
 * Turns a click on a home tab entry into navigation. It finds the current tab from the app-wide
 * tab list and index, reads the config code at the clicked position, and opens the withdraw,
 * recharge, asset record or wallet screen to match.
 */
package live.kotlin.code.ui.homegame

import android.content.Intent
import com.live.fox.common.CommonApp
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutActivity
import config.AppFlags
import app.config.AppConstants
import app.config.SessionState
import live.kotlin.code.ui.wallet.WalletActivity

/**
 * Each tab index maps to a different action based on the tab's system config code.
 */
internal class HomeTabActionHandler(
    private val fragment: GameCentreFragment,
) : (Int, String, String) -> Unit {

    override fun invoke(position: Int, title: String, extra: String) {
        // getOrNull turns an out-of-range tab index into null. Like a missing tag list, that null
        // reaches the empty else branch and nothing opens.
        val tab = (CommonApp.tabBeans as List<TabBean>?)
            ?.getOrNull(CommonApp.tabIndex)
        // The position is not range-checked, so a position past the end of the tag list throws
        // IndexOutOfBoundsException.
        val systemCode = tab?.systemConfigTagList?.let { it[position].code }

        when (systemCode) {
            "withdraw" -> {
                val context = fragment.requireActivity()
                // Withdraw and asset record set the fullscreen flag before starting their screens,
                // while recharge and wallet leave it unchanged.
                AppConstants.fullscreen = true
                context.startActivity(Intent(context, MoneyOutActivity::class.java))
            }
            "recharge" -> {
                RechargeNewActivity.ActivityLauncher.start(fragment.requireContext())
            }
            "assetRecord" -> {
                val activity = fragment.activity
                AppConstants.fullscreen = true
                activity!!.startActivity(Intent(activity, TransactionActivity::class.java))
            }
            "transfer" -> {
                // Google Play builds open the wallet only in dev mode. All
                // other builds always open it.
                if (AppFlags.isForGooglePlay) {
                    if (SessionState.devMode) {
                        WalletActivity.start(fragment.requireActivity())
                    }
                } else {
                    WalletActivity.start(fragment.requireActivity())
                }
            }
            else -> {}
        }
    }
}
