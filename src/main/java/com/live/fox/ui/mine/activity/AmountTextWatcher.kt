/*
 * Does the same as the other amount watcher: a non-empty edit re-highlights
 * activity.selectedProductIndex in moneyAdapter.
 */
package com.live.fox.ui.mine.activity

import android.text.Editable
import app.ui.listeners.SimpleTextWatcher

class AmountTextWatcher(private val activity: RechargeNewActivity) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // An emptied field is ignored, so the last highlight stays.
        if (s.toString().length > 0) {
            val index = activity.selectedProductIndex
            if (index != -1) {
                activity.moneyAdapter?.selectedPosition = index
                activity.moneyAdapter?.notifyDataSetChanged()
            }
        }
    }
}
