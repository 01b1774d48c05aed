/*
 * Routes menu choices from the lottery screen. The record and result screens are started with the
 * current game id under the same extra key, and the how-to-play dialog needs a non-null liveGame.
 */
package live.kotlin.code.ui.thai_lottery

import android.content.Intent

class ThaiLotteryMenuCallback(private val activity: ThaiLotteryActivity) : (Int) -> Unit {

    // 1: bet records, 2: lottery results, 3: how to play
    override fun invoke(menuAction: Int) {
        when(menuAction) {
            1 -> Intent(
                activity,
                ThaiBetRecordActivity::class.java
            ).putExtra("lottery type", activity.lotteryType.gameId).also(activity::startActivity)
            2 -> Intent(
                activity,
                ThaiLotteryResultActivity::class.java
            ).putExtra("lottery type", activity.lotteryType.gameId).also(activity::startActivity)
            3 -> activity.run {
                // If liveGame is null, choice 3 does nothing, and choices other than 1 to 3 are
                // ignored.
                activity.liveGame?.also {
                    HowToPlayFragment(it).show(this.supportFragmentManager, "how to play")
                }
            }
        }
    }
}
