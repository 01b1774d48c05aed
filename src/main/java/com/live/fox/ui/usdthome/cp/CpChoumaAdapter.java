package com.live.fox.ui.usdthome.cp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpChoumaBean;

/**
 * The bet screen's chip grid: each chip's picture and amount; the chip at selectedPosition is
 * marked. A tap (ItemClickListener 13) moves the mark; the popup's confirm button
 * (BetConfirmClickListener) applies the marked chip.
 */
public final class CpChoumaAdapter extends BaseQuickAdapter<CpChoumaBean, BaseViewHolder> {
    public int selectedPosition = 0;

    public CpChoumaAdapter() {
        super(R.layout.item_cpchouma);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpChoumaBean item) {
        helper.setImageResource(R.id.iv_cpchouma_item, item.pic);
        helper.setText(R.id.tv_cpchouma_item, String.valueOf(item.money));
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.getView(R.id.ll_cpchouma_item)
                .setBackgroundResource(selected ? R.drawable.bg_hubs_chip_selected : 0);
    }
}
