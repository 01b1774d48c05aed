/*
 * Labels each tab with the name of the LiveRoomGameData at the same index in slaves; any other
 * element type fails the cast.
 */
package app.model2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import live.kotlin.code.entity.LiveRoomGameData

class ModelFileLoader(@JvmField val slaves: List<*>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        tab.text = (slaves[i] as LiveRoomGameData).name
    }

}
