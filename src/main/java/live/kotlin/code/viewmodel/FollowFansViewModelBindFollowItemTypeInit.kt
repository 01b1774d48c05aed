/*
 * Builds the follow list layout table as a new list whose only entry maps item type 0 to the
 * follow row layout.
 */
package live.kotlin.code.viewmodel

import com.lbz.mmzb.R
import ui.recycler.ItemLayout

internal object FollowFansViewModelBindFollowItemTypeInit : () -> ArrayList<ItemLayout> {
    override fun invoke() = ArrayList<ItemLayout>().apply {
        this.add(ItemLayout(0, R.layout.item_follow_new))
    }
}
