package live.kotlin.code.viewmodel.uimodel

import android.view.View
import com.live.fox.data.entity.xusdt.LunboBean
import livedata.ObservableValue
import ui.recycler.BaseMultiItemEntity

/**
 * The head row of the hall page (item_cs_banner, view type 0): the banner pages and the notice
 * line. BannerBindProvider draws both.
 */
class CsBannerItemModel : BaseMultiItemEntity() {

    /** Told when the notice line is tapped, with the tapped view and this row. */
    fun interface OnItemInnerChildClickListener {
        fun onItemInnerChildClick(view: View, item: BaseMultiItemEntity)
    }

    var bindBannerData: List<LunboBean>? = null
    val bindNoticeData: ObservableValue<String> by lazy { ObservableValue("") }
    var bindItemListener: OnItemInnerChildClickListener? = null

    override val itemType: Int
        get() = 0
}
