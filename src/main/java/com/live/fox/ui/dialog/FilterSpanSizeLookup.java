/*
 * Gives each filter item in FilterDialog's three-column grid a span of 2 when its name is longer
 * than 15 characters, and 1 otherwise.
 */
package com.live.fox.ui.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.live.fox.data.entity.FilterItemEntity;

public final class FilterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FilterDialog dialog;

    public FilterSpanSizeLookup(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public int getSpanSize(int i) {
        // i indexes the entity's own item list, the same list the adapter was filled from. For
        // example, a 16-character name gets 2 columns and a 15-character one gets 1.
        return (((FilterItemEntity) this.dialog.filterDialog.getFilterItems().get(i)).getName().length() > 15) ? 2 : 1;
    }
}
