/*
 * Builds the table that maps row view types to layouts: type 0 uses the system row and type 1 its
 * edit row.
 */
package live.kotlin.code.viewmodel

import com.lbz.mmzb.R
import kotlin.jvm.internal.Lambda
import ui.recycler.ItemLayout

internal object BindSystemItemTypeInit : Lambda<ArrayList<ItemLayout>>(0), () -> ArrayList<ItemLayout> {
    /**
     * A new list is built on every call, so no list is shared between callers.
     */
    override fun invoke(): ArrayList<ItemLayout> = ArrayList<ItemLayout>().also {
        it.add(
            ItemLayout(
                0,
                R.layout.item_msg_system
            )
        )
        it.add(
            ItemLayout(
                1,
                R.layout.item_msg_system_edit
            )
        )
    }
}
