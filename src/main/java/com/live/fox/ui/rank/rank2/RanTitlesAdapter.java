/*
 * Renders rank category titles from the list passed in; each item's check flag picks the selected
 * background with white text or the unselected background with the R.color.ff54a8 colour.
 */
package com.live.fox.ui.rank.rank2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RankConfigBean;

import java.util.List;

public class RanTitlesAdapter extends BaseQuickAdapter<RankConfigBean.ChildrenDTO, BaseViewHolder>{

    public RanTitlesAdapter(List<RankConfigBean.ChildrenDTO> data) {
        super(R.layout.item_rank2_title, data);
    }

    @Override
    public final void convert(BaseViewHolder helper, RankConfigBean.ChildrenDTO item) {
        // Colours and background are set only during binding, so whatever changes isCheck must
        // also refresh the row.
        helper.setText(R.id.tvTitle,item.getNickname())
                .setBackgroundResource(R.id.tvTitle,item.isCheck() ? R.drawable.item_rank2_title_check:R.drawable.item_rank2_title_uncheck)
                .setTextColor(R.id.tvTitle, getContext().getResources().getColor(item.isCheck() ?R.color.white:R.color.ff54a8));
    }
}
