/*
 * Two-column label and value row with preset text colors. backgroundColor is white at even
 * positions and yjbb_bg at odd ones, which stripes the list.
 */
package live.kotlin.code.viewmodel.uimodel

import android.graphics.Color
import com.lbz.mmzb.R
import ui.recycler.BaseMultiItemEntity

class YJBBItemModel : BaseMultiItemEntity() {
    var leftTitle : String = ""
    var rightValue: String = ""
    var showJumpPage: Int = 4
    var leftTitleColor: Int = Color.parseColor("#626872")
    var rightValueColor: Int = Color.parseColor("#333333")

    val backgroundColor: Int
        get() = if (position % 2 == 0) R.color.white else R.color.yjbb_bg
}
