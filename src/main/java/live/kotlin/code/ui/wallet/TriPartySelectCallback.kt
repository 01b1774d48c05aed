package live.kotlin.code.ui.wallet

/**
 * The wallet picked in WalletTriPartyDialog becomes the transfer panel's wallet: the panel (row 1)
 * is rebound with it.
 */
class TriPartySelectCallback(
    private val activity: WalletActivity
) : WalletTriPartyDialog.PositionSelectListener {

    override fun onPositionSelected(position: Int) {
        val wallet = activity.triPartyWallets.getOrNull(position) ?: return
        activity.selectedIndex = position
        activity.triPartyWallet = wallet
        val transfer = activity.transferModel ?: return
        transfer.tripPart = wallet
        activity.walletAdapter.notifyItemChanged(activity.walletModels.indexOf(transfer))
    }
}
