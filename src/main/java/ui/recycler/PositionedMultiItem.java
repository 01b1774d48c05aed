/*
 * Extends a multi-item entity with a setter for index and list size, and optional clickable view
 * ids.
 */
package ui.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public interface PositionedMultiItem extends MultiItemEntity {

    void setPosition(int position, int totalCount);

    @Nullable ArrayList<Integer> getClickViewIds();
}
