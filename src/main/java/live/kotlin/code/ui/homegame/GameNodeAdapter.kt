/*
 * Node adapter for the game centre list, with a full-span expand/collapse provider and a detail
 * provider.
 */
package live.kotlin.code.ui.homegame

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import app.gamecenter.ExpandCollapseNodeProvider
import app.gamecenter.GameDetailNodeProvider
import live.kotlin.code.entity.GameModel

class GameNodeAdapter : BaseNodeAdapter() {
    var isExpanded: Boolean = false
        set(value) {
            field = value
        }

    init {
        this.addFullSpanNodeProvider(ExpandCollapseNodeProvider())
        this.addNodeProvider(GameDetailNodeProvider())
    }

    override fun getItemType(
        data: List<BaseNode>,
        position: Int,
    ): Int {
        // The view type comes from the node's class: ExpandableGameNode gives 1, GameCenterDetail
        // gives 2, and anything else gives 0.
        val node = data[position]
        return when (node) {
            is ExpandableGameNode -> {
                1
            }

            is GameModel.GameCenterDetail -> {
                2
            }

            else -> {
                0
            }
        }
    }
}
