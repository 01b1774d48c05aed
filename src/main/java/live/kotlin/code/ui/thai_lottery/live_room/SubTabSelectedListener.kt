/*
 * Records the tapped sub-tab's position on the dialog, then has the dialog update this TabLayout
 * for that position; a null tab is ignored.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import com.google.android.material.tabs.TabLayout
import app.ui.listeners.TabSelectedAdapter

class SubTabSelectedListener(
    private val dialog: ThaiLiveRoomDialog,
    private val subTabLayout: TabLayout
) : TabSelectedAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            dialog.subTabPosition = it.position
            dialog.updateSubTab(subTabLayout, dialog.subTabPosition)
        }
    }
}
