package live.kotlin.code.viewmodel.uimodel

import com.live.fox.data.entity.xusdt.HotGameBean
import ui.recycler.BaseMultiItemEntity

/**
 * The title row of a hot-game group in the CS list (item_cs_game_top): the binding shows data's
 * image and name.
 */
class CsHotTitleItemModel : BaseMultiItemEntity() {
    var data: HotGameBean? = null
}
