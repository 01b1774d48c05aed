package live.kotlin.code.ui.homegame

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * The fold/expand row under a game group's grid. Its children are the games hidden while the group
 * is folded (none while it is open); [childLimit] is how many games the folded group shows.
 */
class ExpandableGameNode(
    val childLimit: Int?,
    override val childNode: MutableList<BaseNode>?,
) : BaseExpandNode() {
    init {
        // A row that holds hidden games starts folded; an open group's row holds none.
        isExpanded = childNode.isNullOrEmpty()
    }
}
