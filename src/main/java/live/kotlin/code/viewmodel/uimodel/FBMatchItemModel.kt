/*
 * Match list item that holds either one entry (info) or a left and right pair. It also carries an
 * optional background string, a default image and three clickable ids.
 */
package live.kotlin.code.viewmodel.uimodel

import com.lbz.mmzb.R
import com.live.fox.data.entity.xusdt.HotSonbean
import ui.recycler.BaseMultiItemEntity

class FBMatchItemModel(
    var info: HotSonbean? = null
    ) : BaseMultiItemEntity() {

    var leftData: HotSonbean? = null
    var rightData: HotSonbean? = null
    var itemBg:String? = null
    val imgDefault : Int = R.drawable.img_default

    override fun getClickViewIds(): ArrayList<Int> = arrayListOf(R.id.llSingle, R.id.llLeft, R.id.llRight)
}
