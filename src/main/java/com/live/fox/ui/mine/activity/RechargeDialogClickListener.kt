/*
 * Handles recharge dialog buttons by action code: 0 and any unlisted value only close
 * submitDialog, 1 copies the current user's uid with a success toast, and 2 or 3 close
 * submitDialog and clear backMoneyInput.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.R
import com.live.fox.utils.ClipboardUtils

class RechargeDialogClickListener(
    private val activity: RechargeNewActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.submitDialog!!.dismiss()
            1 -> {
                // currentUser must already be set, or the !! throws.
                val user = activity.currentUser!!
                ClipboardUtils.copy("" + user.uid)
                activity.showToastTip(true, activity.getString(R.string.common_copy_suc))
            }
            2 -> {
                activity.submitDialog!!.dismiss()
                activity.backMoneyInput!!.setText(null as String?)
            }
            3 -> {
                activity.submitDialog!!.dismiss()
                activity.backMoneyInput!!.setText(null as String?)
            }
            else -> {
                activity.submitDialog!!.dismiss()
            }
        }
    }
}
