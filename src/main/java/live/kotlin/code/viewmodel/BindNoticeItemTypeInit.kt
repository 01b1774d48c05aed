/*
 * Builds a one-entry layout table in which view type 0 maps to the notice row layout.
 */
package live.kotlin.code.viewmodel

import com.lbz.mmzb.R
import kotlin.jvm.internal.Lambda
import ui.recycler.ItemLayout

internal object BindNoticeItemTypeInit : Lambda<ArrayList<ItemLayout>>(0), () -> ArrayList<ItemLayout> {
    /**
     * Type 0 is the only type registered, and each call builds a fresh list.
     */
    override fun invoke(): ArrayList<ItemLayout> = ArrayList<ItemLayout>().also {
        it.add(
            ItemLayout(
                0,
                R.layout.item_msg_notice_et
            )
        )
    }
}
