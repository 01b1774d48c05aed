/*
 * Defines a list entry of view type 3 that pairs a left and a right hot-game entry under one
 * parent group. It reports clicks on both halves and uses 4 dp image corners.
 */
package live.kotlin.code.viewmodel.uimodel

import app.image.ImageDecoder2
import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonbean
import ui.recycler.BaseMultiItemEntity

class CsHotCPItemModel :BaseMultiItemEntity() {
    var leftData:HotSonbean? = null
    var rightData:HotSonbean? = null
    var hotGameParent:HotGameBean?=null
    val bindImageCorner =ImageDecoder2.dpToPx(4)

    /**
     * Uses the bottom-rounded drawable only when the parent list is non-empty and either side's id
     * equals the first entry's id; otherwise the background is plain white.
     */
    val bindBackground: Int
        get() = if (!hotGameParent?.homeSonList.isNullOrEmpty() && (leftData?.id == hotGameParent?.homeSonList?.firstOrNull()?.id || rightData?.id == hotGameParent?.homeSonList?.firstOrNull()?.id))
        {
            R.drawable.shape_white_radius_bottom_10
        }else
            R.color.white

   override fun getClickViewIds(): ArrayList<Int> = arrayListOf(R.id.ll_cs_hotgame_left,R.id.ll_cs_hotgame_right)

   override  val itemType: Int
        get() = 3
}
