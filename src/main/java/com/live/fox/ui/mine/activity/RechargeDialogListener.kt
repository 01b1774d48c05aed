/*
 * Handles a ConfirmDialog button for RechargeNewActivity, with the action chosen by the type given
 * at construction. Type 0 re-enables the recharge button, type 2 opens card binding with the
 * current user's phone, and any other type submits an order with amount 0 and no gold value.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.ui.dialog.ConfirmDialog
import com.live.fox.ui.dialog.ConfirmDialog.ConfirmDialogListener
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.manager.UserManager
import com.live.fox.utils.DialogUtils.OnButtonClickListener

/**
 * 对话框监听器
 */
class RechargeDialogListener(
    private val activity: RechargeNewActivity,
    private val type: Int
) : ConfirmDialogListener, OnButtonClickListener {
    override fun onButtonClick(v: View, dialog: ConfirmDialog) {
        when (type) {
            0 -> {
                // Lets the user tap recharge again; controlRechargeButton must already be set,
                // because of the !!.
                activity.controlRechargeButton!!.isClickable = true
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
                BindCardActivity.start(
                    activity,
                    UserManager.getUser().phone
                )
            }
            else -> {
                dialog.dismiss()
                activity.submitOrder(0L, null)
            }

        }
    }

}
