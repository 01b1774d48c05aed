/*
 * Removes the bet number whose identifier matches, releases its special odds if it has any, and
 * refreshes the left menu with the list.
 */
package live.kotlin.code.ui.thai_lottery

import live.kotlin.code.entity.ThaiBetModel

class RemoveBetNumberCallback(private val activity: ThaiLotteryActivity) : (ThaiBetModel.ThaiBetNumberData) -> Unit {
    override fun invoke(betNumber: ThaiBetModel.ThaiBetNumberData) {
        val removeIdentifier = betNumber.identifier
        activity.betNumbers.run {
            var removeNumber: ThaiBetModel.ThaiBetNumberData? = null
            // Every entry must be a ThaiBetNumberData for the cast to work. If several entries
            // share the identifier, the last match is the one removed.
            forEach {
                (it as ThaiBetModel.ThaiBetNumberData).run {
                    if (identifier == removeIdentifier) {
                        removeNumber = it
                    }
                }
            }
            removeNumber?.also {
                remove(it)
                if (it.odds.isSpecial)
                    activity.removeSpecialOdds(it)
            }
            activity.leftMenuAdapter.setItems(this)
        }
    }
}
