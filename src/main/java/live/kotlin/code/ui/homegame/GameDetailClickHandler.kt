/*
 * Passes a tapped game and its group's games (an empty list when the group has none) to the
 * adapter's onDetailClick, but only when ApiConfig.isFastClick() returns false.
 */
package live.kotlin.code.ui.homegame

import app.util.ApiConfig
import live.kotlin.code.entity.GameModel

class GameDetailClickHandler(private val adapter: LotteryDetailAdapter, private val item: GameModel.GameDetailList) : (GameModel.GameCenterDetail) -> Unit {
    override fun invoke(it: GameModel.GameCenterDetail) {
        if (!ApiConfig.isFastClick()) {
            adapter.onDetailClick?.invoke(it, item.list.orEmpty())
        }
    }
}
