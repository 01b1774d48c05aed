/*
 * Handles buttons and pull-to-refresh on the recharge screen. Any tip-dialog button closes the
 * dialog and opens card binding with the current user's phone. A refresh reloads the pay channels
 * and then the adverts.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.BankCardDialog2
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RechargeDialogListener2(
    private val activity: RechargeNewActivity,
    private val type: Int
) : TipDialog.ButtonClickListener,
    BankCardDialog2.OnItemClickListener2,
    OnRefreshListener {
    override fun onButtonClick(view: View, tipDialog: TipDialog) {
        // Both branches do the same thing, so the type value does not change the outcome here.
        when (type) {
            0 -> {
                tipDialog.dismiss()
                BindCardActivity.start(activity, UserManager.getUser().phone)
            }

            else -> {
                tipDialog.dismiss()
                BindCardActivity.start(activity, UserManager.getUser().phone)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Channels are requested before adverts. Each is a separate activity call.
        activity.loadPayChannels()
        activity.loadAdverts()
    }

}
