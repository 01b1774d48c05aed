/*
 * Stores the picked third-party wallet on the activity, replacing any earlier choice.
 */
package live.kotlin.code.ui.wallet

import live.kotlin.code.entity.WalletModel

class SelectTriPartyLambda(
    private val activity: WalletActivity
) : (WalletModel.TriPartyWallet) -> Unit {

    override fun invoke(wallet: WalletModel.TriPartyWallet) {
        activity.triPartyWallet = wallet
    }

}
