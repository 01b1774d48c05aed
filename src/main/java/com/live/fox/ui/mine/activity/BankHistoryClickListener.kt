/*
 * Fills the transfer form from a saved bank record picked in a popup list, then closes that popup.
 */
package com.live.fox.ui.mine.activity

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.data.entity.BankHistory
import java.util.ArrayList

class BankHistoryClickListener(
    private val activity: RechargeNewActivity,
    private val list: ArrayList<*>,
    private val popup: PopupWindow
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the list given to the constructor. Card number, card name and true
        // name of that record go into the three inputs.
        activity.cardNumberInput?.text = (list as ArrayList<BankHistory>)[position].cardNo
        activity.bankNameInput?.setText((list as ArrayList<BankHistory>)[position].cardName)
        activity.transferNameInput?.text = (list as ArrayList<BankHistory>)[position].trueName
        // The popup is dismissed only after all three fields are set.
        popup.dismiss()
    }
}
