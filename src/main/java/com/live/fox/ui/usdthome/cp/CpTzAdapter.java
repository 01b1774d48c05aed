package com.live.fox.ui.usdthome.cp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpTzBean;

/**
 * The bet popup's list of picked bets: type, play and stake (money × zhushu) of each, with a delete
 * button whose clicks go to the screen's item-child listener.
 */
public final class CpTzAdapter extends BaseQuickAdapter<CpTzBean, BaseViewHolder> {

    public CpTzAdapter() {
        super(R.layout.item_cptz);
    }

    @Override
    protected void convert(BaseViewHolder helper, CpTzBean item) {
        helper.setText(R.id.tv_item_cptz_type, item.lotteryTypeShow);
        helper.setText(R.id.tv_item_cptz_name, item.playNameShow);
        helper.setText(R.id.tv_item_cptz_money, String.valueOf(item.money * item.zhushu));
    }
}
