/*
 * Handles the lottery screen's buttons according to action: 0 clears all bets, 1 opens the bet
 * confirmation dialog, and any other value opens the menu dialog wired to ThaiLotteryMenuCallback.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.View

import androidx.core.os.bundleOf

import app.util.ClickUtils

import live.kotlin.code.entity.BetConfirmData

class ThaiLotteryBetClickListener(
    private val activity: ThaiLotteryActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                activity.clearBets()
            }
            1 -> {
                // The dialog opens only when the click is not too fast, the dialog is not already
                // added, and the activity's betEmpty entry is null or absent from betNumbers.
                if(!ClickUtils.isFastClick() && activity.run {
                        val betEmpty = betEmpty
                        betNumberDialog.run {
                            !isAdded &&
                            (betEmpty == null || (betEmpty !in betNumbers))
                        }}
                )
                    activity.run {
                        // The issue number, game id and the current betNumbers list are passed to
                        // the dialog as one BetConfirmData under a single key.
                        bundleOf(
                            "Issue number" to BetConfirmData(
                                issueNumber,
                                lotteryType.gameId,
                                betNumbers
                            )
                        ).also(betNumberDialog::setArguments)
                        betNumberDialog.show(supportFragmentManager, "thai bet number dialog")
                    }
            }
            else -> {
                ThaiMenuFragment(
                    ThaiLotteryMenuCallback(activity)
                ).run { show(this@ThaiLotteryBetClickListener.activity.supportFragmentManager, "Thailand Menu Dialog") }
            }
        }
    }
}
