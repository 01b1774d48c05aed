/*
 * Confirm-button handler that closes the dialog and then submits a recharge order with the amount
 * and original gold-coin value given at construction.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.ConfirmDialog.ConfirmDialogListener

/**
 * 对话框监听器
 */
class RechargeConfirmListener(
    private val activity: RechargeNewActivity,
    private val originalGoldCoin: String,
    private val amount: Long
) : ConfirmDialogListener {
    override fun onButtonClick(v: View, dialog: ConfirmDialog) {
        dialog.dismiss()
        activity.submitOrder(
            amount,
            originalGoldCoin
        )
    }

}
