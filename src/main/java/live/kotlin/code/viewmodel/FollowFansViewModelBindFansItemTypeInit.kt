/*
 * Builds the fans list layout table as a new list whose only entry maps item type 0 to the fans
 * row layout. Any code that looks up layouts for the fans list can then resolve type 0 and no
 * other.
 */
package live.kotlin.code.viewmodel

import com.lbz.mmzb.R
import ui.recycler.ItemLayout

internal object FollowFansViewModelBindFansItemTypeInit : () -> ArrayList<ItemLayout> {

    override fun invoke(): ArrayList<ItemLayout> {
        val i = 0 shl 1
        return ArrayList<ItemLayout>().apply {
            add(ItemLayout(0, R.layout.item_fans_new))
        }
    }
}
