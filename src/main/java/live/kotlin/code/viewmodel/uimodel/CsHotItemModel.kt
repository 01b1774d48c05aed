/*
 * List item of view type 2 that pairs one hot-game entry with its parent group. It exposes click
 * ids and bind values for the image corner and the background.
 */
package live.kotlin.code.viewmodel.uimodel

import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.HotGameBean
import com.live.fox.data.entity.xusdt.HotSonbean
import ui.recycler.BaseMultiItemEntity
import app.image.ImageDecoder2

class CsHotItemModel : BaseMultiItemEntity() {
    override val itemType: Int
        get() = 2

    var data : HotSonbean? = null
    var hotGameParent : HotGameBean?= null



    override fun getClickViewIds(): ArrayList<Int> = arrayListOf(R.id.ll_cs_hotgame)


    val bindImageCorner: Int = ImageDecoder2.dpToPx(8)
    val bindBackground: Int
        get()   =     if(hotGameParent?.homeSonList.isNullOrEmpty()){
            R.color.white
        }else{
            if(data?.getId() == hotGameParent?.homeSonList?.firstOrNull()?.getId()){
                R.drawable.shape_white_radius_bottom_10
            }else{
                R.color.white
            }
        }
}
