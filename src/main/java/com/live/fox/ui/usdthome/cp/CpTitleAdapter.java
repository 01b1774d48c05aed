package com.live.fox.ui.usdthome.cp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

import java.util.ArrayList;

/**
 * The bet screen's title row: one title per group of bet items (the groups share a
 * lotteryTypeShow, shown as the title); the group at selectedPosition is marked. A tap
 * (SwitchCallbackListener 16) moves the mark and shows that group's pages.
 */
public final class CpTitleAdapter extends BaseQuickAdapter<ArrayList<CpBean>, BaseViewHolder> {
    public int selectedPosition = 0;

    public CpTitleAdapter() {
        super(R.layout.item_cp_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<CpBean> item) {
        helper.setText(R.id.tv_cp_title, item.isEmpty() ? "" : item.get(0).lotteryTypeShow);
        boolean selected = helper.getLayoutPosition() == selectedPosition;
        helper.getView(R.id.tv_cp_title)
                .setBackgroundResource(selected ? R.drawable.bg_hubs_chip_selected : 0);
    }
}
