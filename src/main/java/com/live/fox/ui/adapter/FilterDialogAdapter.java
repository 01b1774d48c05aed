/*
 * Binds each filter option to one text row whose selected state follows the entity's select flag,
 * so the current choice is marked.
 */
package com.live.fox.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.FilterItemEntity;

/**
 * The options of a list filter (FilterDialog), the selected one marked.
 */
public final class FilterDialogAdapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {

    public FilterDialogAdapter() {
        super(R.layout.item_filter_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterItemEntity item) {
        holder.setText(R.id.tv_filter_option, item.getName());
        // This runs on every bind, so a recycled row that last showed the selected option is reset
        // when this option is not selected.
        holder.getView(R.id.tv_filter_option).setSelected(item.select);
    }
}
