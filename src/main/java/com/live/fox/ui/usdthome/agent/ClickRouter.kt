/*
 * Turns a button click into the right screen action. An integer code, fixed when the listener is
 * built, selects the branch, and the stored target is cast to the type that branch expects. A
 * target of any other type makes that cast throw when the click happens. Most branches dismiss a
 * dialog or finish a screen. Others run a stored callback, forward to a view model or show a
 * toast. The two longer branches either build a wallet transfer confirmation from the wallet
 * screen's selected wallet, or start a spin or offer payment for one.
 */
package com.live.fox.ui.usdthome.agent

import android.os.Bundle
import app.util.ApiConfig
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.common.BaseActivity
import com.live.fox.common.SpinPayCallback
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.view.LiveInviteTipView
import com.live.fox.utils.ToastUtils
import live.kotlin.code.activity.FollowWithFansActivity
import live.kotlin.code.activity.MessageCenterActivity
import live.kotlin.code.dialog.ConfirmDeleteDialog
import live.kotlin.code.dialog.SpinPayDialog
import live.kotlin.code.entity.TransferConfirm
import live.kotlin.code.entity.WalletModel
import live.kotlin.code.ui.dialog.ConfirmDialogFragment
import live.kotlin.code.ui.dialog.DateRangePickerDialogFragment
import live.kotlin.code.ui.dialog.InputEditDialogFragment
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.thai_lottery.BetNumberDialog
import live.kotlin.code.ui.thai_lottery.HowToPlayFragment
import live.kotlin.code.ui.thai_lottery.ThaiBetDetailsActivity
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity
import live.kotlin.code.ui.thai_lottery.ThaiLotteryResultActivity
import live.kotlin.code.ui.thai_lottery.ThaiMenuFragment
import live.kotlin.code.ui.wallet.TransferCoinCheck
import live.kotlin.code.ui.wallet.TransferConfirmDialog
import live.kotlin.code.ui.wallet.WalletActivity
import live.kotlin.code.ui.wallet.WalletAdapter
import live.kotlin.code.widget.BigSpinView
import live.kotlin.code.widget.SpinCustomView
import live.kotlin.code.widget.SpinView
import live.kotlin.code.widget.recycerview.ExpandableAdapter

/**
 * One class serves many buttons: target is the object the click acts on, and action picks which
 * branch of onClick handles it.
 */
class ClickRouter(val target: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Codes not matched here fall through to the else branch.
        when (action) {

            // The optional confirm callback runs first, and the dialog is then dismissed whether
            // or not a callback was set.
            6 -> {
                val dialog = target as ConfirmDialogFragment

                dialog.onConfirm?.invoke();
                dialog.dismiss()
            }

            17 -> {
                val activity = target as WalletActivity
                val triPartyWallet = activity.triPartyWallet
                // A transfer needs a selected wallet; without one the user gets the hint toast and
                // nothing else happens.
                if (triPartyWallet == null) {
                    ToastUtils.show(activity.getString(R.string.wallet_transfer_hint))
                    return
                }
                // Only an empty amount is rejected here; a null amount yields no transfer below
                if (triPartyWallet.transferAmount?.isEmpty() == true) {
                    ToastUtils.show(activity.getString(R.string.wallet_transfer_hint))
                    return
                }
                // The element at index 1 of walletModels becomes the screen's transfer model; if
                // that element is not a Transfer the cast throws.
                activity.transferModel =
                    activity.walletModels[0b0000_00001] as WalletModel.Transfer
                // autoRefresh sets the direction. True gives type 1, which moves funds from the
                // game centre wallets to the selected wallet. False gives type 2, which moves them
                // the other way.
                val autoRefresh = WalletActivity.autoRefresh
                val type =
                    if (autoRefresh) {
                        0b0_0_0_1
                    } else {
                        0b0_0_1_0
                    }
                // Thousands separators are removed so that "1,500" becomes "1500" before toLong
                // parses it.
                val allAmount =
                    activity.triPartyWallet!!.transferAmount?.replace(",", "")
                if (allAmount == null) return
                val remark = activity.triPartyWallet!!.remark
                // A null or empty rate falls back to "1".
                val rate =
                    if (!TextUtils.isEmpty(activity.triPartyWallet!!.rate)) {
                        activity.triPartyWallet!!.rate
                    } else {
                        "1"
                    }
                // The values "1", rate and remark fill the my_balance string's placeholders in
                // that order.
                val balance = String.format(activity.getString(R.string.my_balance), "1", rate, remark)
                val amount = allAmount.toLong()
                val wallet = activity.triPartyWallet!!
                val fromWallet =
                    if (type == 2) {
                        wallet.remark
                    } else {
                        activity.getString(R.string.game_centre_wallets)
                    }
                val toWallet =
                    if (type == 2) {
                        activity.getString(R.string.game_centre_wallets)
                    } else {
                        wallet.remark
                    }
                // Building the amount from the parsed Long normalises it, so "0100" is shown as
                // "100".
                val info = TransferConfirm(fromWallet, toWallet, amount.toString(), balance)
                val dialog = TransferConfirmDialog()
                val bundle = Bundle()
                bundle.putParcelable("transfer info key", info)
                dialog.arguments = bundle
                // The transfer is carried out by this callback, which holds the direction, amount,
                // wallet and activity; code 16 invokes a confirm dialog's callback before
                // dismissing it.
                dialog.confirmCallback = TransferCoinCheck(
                    type, amount, wallet, activity
                )
                dialog.show(activity.supportFragmentManager, "transfer info dialog tag")
            }

            5 -> (target as ConfirmDeleteDialog).dismiss()

            0 -> {
                val listener = (target as MessageConfirmDialog).confirmListener
                if (listener != null) {
                    ((listener as MultiCallbackHandler).target as MessageConfirmDialog).dismiss()
                }
            }

            1 -> {
                target as LiveInviteTipView
            }

            2 -> {
                (target as ConstraintLayout).visibility = View.GONE
            }

            3 -> (target as FollowWithFansActivity).mViewModel.testSystemMsg()

            4 ->
                (target as MessageCenterActivity).mViewModel.updateEdit(true)

            7 -> (target as DateRangePickerDialogFragment).dismiss()

            8 -> (target as InputEditDialogFragment).dismiss()

            // This finishes the activity hosting the fragment, not just the fragment.
            9 -> (target as GameCentreFragment).requireActivity().finish()

            10 -> (target as HowToPlayFragment).dismiss()

            11 -> {
                val dialog = target as BetNumberDialog
                // A second tap in quick succession is ignored so the same bet is not submitted
                // twice.
                if (!ApiConfig.isFastClick()) {
                    dialog.submitBet()
                }
            }

            12 -> (target as ThaiBetDetailsActivity).finish()

            13 -> (target as ThaiBetRecordActivity).finish()

            14 -> (target as ThaiLotteryResultActivity).finish()

            15 -> (target as ThaiMenuFragment).dismiss()

            16 -> {
                // Like code 6, the callback runs only if set and the dialog is always dismissed.
                val dialog = target as TransferConfirmDialog
                dialog.confirmCallback?.invoke()
                dialog.dismiss()
            }

            // The clicked view's id is passed on, so the adapter's single callback can tell which
            // button was pressed; a null view throws here.
            18 -> (target as WalletAdapter).onButtonClick?.invoke(v!!.id)

            // The toast shows the message carried by the tapped wallet entry.
            19 -> ToastUtils.show((target as WalletModel.TriPartyWallet).msg)

            20 -> {
                val spinView = target as BigSpinView
                // Ignore repeated taps within one second
                if (!ApiConfig.isThrottled(1000L)) {
                    // The view's spinFlag goes to the listener so it can tell which spin was
                    // requested.
                    spinView.spinListener?.onSpinClick(spinView.spinFlag)
                }
            }

            21 -> target as SpinCustomView

            22 -> {
                val spinView = target as SpinView
                // While spins remain, the spin starts at once through the listener, which must be
                // a SpinPayCallback. At zero or below, a pay dialog is opened with the view's
                // price and the same listener. The dialog opens only when the view's context is a
                // BaseActivity; otherwise the click does nothing.
                if (spinView.spinCount > 0) {
                    val listener = spinView.onSpinPayListener
                    if (listener != null) {
                        (listener as SpinPayCallback).startSpin()
                    }
                } else if (spinView.context is BaseActivity) {
                    val dialog = SpinPayDialog()
                    val bundle = Bundle()
                    bundle.putString("price", spinView.price)
                    dialog.arguments = bundle
                    dialog.setOnSpinPayListener(spinView.onSpinPayListener)
                    val context = spinView.context
                    dialog.show((context as BaseActivity).supportFragmentManager, "SpinPayDialog")
                }
            }

            else ->
                target as ExpandableAdapter.ItemHolder
        }
    }

}
