/*
 * Stores an item's view type, its position and the list's total count, so an adapter can read the
 * type and ask whether the item is the last one.
 */
package ui.recycler;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class BaseMultiItemEntity implements PositionedMultiItem {

    private int itemViewType;
    private int position;
    private int totalCount;

    public final int getItemViewType() {
        return itemViewType;
    }

    public final void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final boolean getBindIsLastItem() {
        // Position 4 with totalCount 5 gives true; with both left at 0, 1 == 0 gives false.
        return (position + 1) == totalCount;
    }

    @Nullable
    @Override
    public ArrayList<Integer> getClickViewIds() {
        return null;
    }

    @Override
    public int getItemType() {
        return itemViewType;
    }

    @Override
    public void setPosition(int position, int totalCount) {
        this.position   = position;
        this.totalCount = totalCount;
    }

    /**
     * Does nothing here, and subclasses can override it because it is not final.
     */
    public void resDestroy() {
    }
}
