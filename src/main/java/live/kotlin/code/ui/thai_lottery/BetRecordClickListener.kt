/*
 * Handles a tap on a bet record by opening the bet details screen, passing that record as an
 * extra.
 */
package live.kotlin.code.ui.thai_lottery

import android.content.Intent

import live.kotlin.code.entity.ThaiLotteryBetRecord

class BetRecordClickListener(
    private val activity: ThaiBetRecordActivity
) : (ThaiLotteryBetRecord) -> Unit {
    override fun invoke(bet: ThaiLotteryBetRecord) {
        // Other record kinds are passed on without a lottery type being set.
        if(bet is ThaiLotteryBetRecord.BetRecordData)
            bet.lotteryType = activity.lotteryType
        activity.intent = Intent(
            activity,
            ThaiBetDetailsActivity::class.java
        ).putExtra("ThaiBetDetailsActivity", bet)
        activity.startActivity(activity.intent)
    }
}
