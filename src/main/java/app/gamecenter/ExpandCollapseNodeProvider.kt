/*
 * Draws the expand/collapse toggle row of a node list. For nodes of view type 1 it uses the
 * layout_node_expand_collapse layout and sets the bottom text view's label and end-side arrow from
 * the node's expanded state.
 */
package app.gamecenter

import androidx.core.content.ContextCompat

import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lbz.mmzb.R
import live.kotlin.code.ui.homegame.ExpandableGameNode

class ExpandCollapseNodeProvider : BaseNodeProvider() {
    /**
     * Type 1 is distinct from GameDetailNodeProvider's type 2, so each node kind is bound by its
     * own provider.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.layout_node_expand_collapse

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val textView = helper.getView<TextView>(R.id.item_game_detail_bottom)
        // Nodes of any other class leave the view untouched, so a recycled holder keeps its
        // previous label and arrow.
        if (item is ExpandableGameNode) {
            if (item.isExpanded) {
                textView.setText(context.getString(com.live.bw.R.string.fold))
                // The relative setter puts the drawable in the end slot, which is the right in
                // left-to-right layouts and the left in right-to-left ones, at its intrinsic size;
                // the up arrow pairs with the fold label.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_double_up),
                    null
                )
            } else {
                textView.setText(context.getString(com.live.bw.R.string.expand))
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, R.drawable.ic_arrow_double_down),
                    null
                )
            }
        }
    }

}
