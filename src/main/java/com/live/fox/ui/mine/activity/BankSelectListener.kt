/*
 * Puts the bank name chosen from an action sheet into the activity's bank name input. Cancelling
 * the sheet does nothing.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.data.entity.BankInfoList
import com.live.fox.ui.dialog.ActionSheetDialog

class BankSelectListener(
    private val activity: RechargeNewActivity,
    private val bankList: List<BankInfoList>
) : ActionSheetDialog.ActionSheetListener {
    override fun onCancel(actionSheetDialog: ActionSheetDialog) {

    }

    override fun onItemSelected(
        actionSheetDialog: ActionSheetDialog,
        actionSheetItem: ActionSheetDialog.ActionSheetItem,
        i: Int
    ) {
        activity.bankNameInput!!.setText(bankList[i].bankName)
        // Moves the cursor to the end of the name that was just set, so further typing appends to
        // it.
        activity.bankNameInput!!.setSelection(activity.bankNameInput!!.text.length)
    }
}
