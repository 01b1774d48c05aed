/*
 * Click handler that copies one field of the held bank record to the clipboard and then shows a
 * success toast through the activity.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.data.entity.BankInfo
import com.live.fox.utils.ClipboardUtils

class BankInfoCopyListener(
    private val bankInfo: BankInfo,
    private val activity: RechargeNewActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bank = bankInfo
        // Action 0 copies the card number, and every other value, not only 1, copies the bank
        // name.
        when (action) {
            0 -> {
                // Copy card number to clipboard
                ClipboardUtils.copy(bank.cardNo)
                activity.showToastTip(true, activity.getString(R.string.common_copy_suc))
            }
            else -> {
                // Copy bank name to clipboard
                ClipboardUtils.copy(bank.bankName)
                activity.showToastTip(true, activity.getString(R.string.common_copy_suc))
            }
        }
    }
}
