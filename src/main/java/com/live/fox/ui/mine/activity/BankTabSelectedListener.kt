/*
 * Tab listener that shows the bank card matching the chosen tab; only selection does anything.
 */
package com.live.fox.ui.mine.activity

import com.google.android.material.tabs.TabLayout
import com.live.fox.data.entity.BankInfo

class BankTabSelectedListener(
    private val activity: RechargeNewActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        // no-op
    }

    /**
     * The tab position indexes pendingChannels directly and is saved as channelIndexHint, which
     * the submit listener reads later; the element at that position must be a BankInfo or the cast
     * throws.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.channelIndexHint = tab.position
        RechargeNewActivity.showBankCardInfo(
            activity,
            activity.pendingChannels[tab.position] as BankInfo
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // no-op
    }
}
