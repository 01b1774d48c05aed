/*
 * Responds to clicks inside one game list row. An expandable node toggles a single expanded flag
 * on the row's node adapter, then the row's nodes are rebuilt from the holder for the new state
 * and swapped in. Any other node goes to the outer adapter's item click callback.
 */
package live.kotlin.code.ui.homegame

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import live.kotlin.code.entity.GameModel

/**
 * Handles node expand/collapse logic and item click passthrough.
 */
internal class GameNodeClickListener(
    private val holder: GameListAdapter.GameListViewHolder,
    private val flag: Boolean,
    private val adapter: GameListAdapter,
    private val gameList: GameModel.GameDetailList,
) : OnItemClickListener {

    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val nodeAdapter = (quickAdapter as? GameNodeAdapter) ?: return
        val node = nodeAdapter.data[position]
        if (node is ExpandableGameNode) {
            // The flag belongs to the whole node adapter, so while the row is expanded, a click on
            // any expandable node in it collapses the row.
            if (nodeAdapter.isExpanded) {
                (quickAdapter as BaseNodeAdapter).collapse(position)
                nodeAdapter.isExpanded = false
                val newNodes = holder.buildNodes(holder.nodes, flag, false)
                nodeAdapter.setList(newNodes)
                if (!nodeAdapter.isExpanded) {
                    // The node's childLimit wins over the adapter-wide collapseCount. With no
                    // limit and a collapseCount of 6, a click at position 8 collapses 6, while a
                    // click at position 3 collapses 3.
                    val collapseUpTo = node.childLimit ?: adapter.collapseCount
                    if (position >= collapseUpTo) {
                        (quickAdapter as BaseNodeAdapter).collapse(collapseUpTo)
                    } else {
                        (quickAdapter as BaseNodeAdapter).collapse(position)
                    }
                }
                adapter.onPageSelected?.invoke(holder.layoutPosition)
            } else {
                (quickAdapter as BaseNodeAdapter).expand(position)
                nodeAdapter.isExpanded = true
                val newNodes = holder.buildNodes(holder.nodes, flag, true)
                nodeAdapter.setList(newNodes)
            }
        } else {
            // Every non-expandable node is cast to a detail, so any other node type would throw
            // here.
            val detail = nodeAdapter.data[position] as GameModel.GameCenterDetail
            adapter.itemClickListener?.invoke(detail, gameList.list)
        }
    }
}
