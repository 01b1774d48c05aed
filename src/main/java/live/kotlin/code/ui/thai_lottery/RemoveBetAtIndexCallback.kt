/*
 * Removes the bet at a position in the activity's list, then clears all bets if the list becomes
 * empty or refreshes the left menu otherwise.
 */
package live.kotlin.code.ui.thai_lottery

import live.kotlin.code.entity.ThaiBetModel

class RemoveBetAtIndexCallback(private val activity: ThaiLotteryActivity) : (Int) -> Unit {

    override fun invoke(index: Int) {
        activity.run {
            // Special odds are released while the item can still be read from the list.
            betNumbers[index].also { removeItem ->
                (removeItem as? ThaiBetModel.ThaiBetNumberData)?.run {
                    if (odds.isSpecial)
                        activity.removeSpecialOdds(this)
                }
            }
            betNumbers.removeAt(index)
            if(betNumbers.isEmpty())
                clearBets()
            else
                leftMenuAdapter.setItems(betNumbers)
        }
    }
}
