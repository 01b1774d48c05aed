package live.kotlin.code.viewmodel.uimodel

import live.kotlin.code.entity.LiveRoomGameDetail
import ui.recycler.BaseMultiItemEntity

/**
 * One game tile of the live-room game grid (item_live_room_game_two / _two_big / _four): the
 * bindings show gameDetail's icon and name. A row of the page's MultiRecyclerViewAdapter.
 */
class GameFourItemModel : BaseMultiItemEntity() {
    var gameDetail: LiveRoomGameDetail? = null
}
