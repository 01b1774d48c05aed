/*
 * Builds the table that maps row view types to layouts: type 0 uses the send layout and type 1 the
 * receive layout.
 */
package live.kotlin.code.viewmodel

import com.lbz.mmzb.R
import kotlin.jvm.internal.Lambda
import ui.recycler.ItemLayout

internal object BindLetterDetailItemTypeInit : Lambda<ArrayList<ItemLayout>>(0), () -> ArrayList<ItemLayout> {
    /**
     * A new list is built on every call, so no list is shared between callers.
     */
    override fun invoke(): ArrayList<ItemLayout> = ArrayList<ItemLayout>().also {
        it.add(
            ItemLayout(
                0,
                R.layout.item_chat_detail_send
            )
        )
        it.add(
            ItemLayout(
                1,
                R.layout.item_chat_detail_receive
            )
        )
    }
}
