package com.live.fox.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.response.Nums;

import java.util.Locale;

/** The Hanoi lottery's number grid: cell i is the number i as two digits ("07"), picked or not. */
public final class HnNumsAdapter extends BaseQuickAdapter<Nums, BaseViewHolder> {

    public HnNumsAdapter() {
        super(R.layout.item_hn_bet);
        addChildClickViewIds(R.id.tvHnItem);
    }

    @Override
    protected void convert(BaseViewHolder helper, Nums item) {
        helper.setText(R.id.tvHnItem, String.format(Locale.US, "%02d", helper.getLayoutPosition()));
        helper.getView(R.id.tvHnItem).setBackgroundResource(item.check ? R.drawable.bg_hn_checked : R.drawable.bg_minute_play);
    }
}
