package tree.node;

import java.util.ArrayList;

import ui.recycler.PositionedMultiItem;

/**
 * A node that can be expanded or collapsed and holds child nodes.
 */
public interface ExpandableNode extends PositionedMultiItem {
    /**
     * @return true(expanded) / false(collapsed)
     */
    boolean isExpanded();

    void expand();

    void collapse();

    /**
     * Flips the state that isExpanded reports.
     */
    void toggleExpanded();

    void expandAll();

    void collapseAll();

    void refresh();

    /**
     * get the children of the node
     */
    <V extends ExpandableNode> ArrayList<V> getChildren();

}
