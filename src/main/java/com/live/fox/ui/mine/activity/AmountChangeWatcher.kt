/*
 * Keeps the amount grid matched to typed input: after each edit that leaves text in the field, it
 * reselects the activity's stored product in moneyAdapter and redraws the whole list.
 */
package com.live.fox.ui.mine.activity

import android.annotation.SuppressLint
import android.text.Editable
import app.ui.listeners.SimpleTextWatcher

class AmountChangeWatcher(private val activity: RechargeNewActivity) : SimpleTextWatcher() {
    @SuppressLint("NotifyDataSetChanged")
    override fun afterTextChanged(s: Editable) {
        if (s.toString().length > 0) {
            val index = activity.selectedProductIndex
            // -1 means no product is stored, so typing then leaves the grid's selection unchanged.
            if (index != -1) {
                activity.moneyAdapter?.selectedPosition = index
                activity.moneyAdapter?.notifyDataSetChanged()
            }
        }
    }
}
