/*
 * Binds each lottery history result row to a record card showing the lottery icon, nickname, draw
 * count, and total bet and profit amounts formatted as money.
 */
package com.live.fox.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LotteryTypeHistoryBean;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

public class GameRecordAdapter extends BaseQuickAdapter {

    public GameRecordAdapter() {
        super(R.layout.item_gaime_record);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast assumes every data item is a ResultListBean, so any other type throws
        // ClassCastException.
        LotteryTypeHistoryBean.ResultListBean s = (LotteryTypeHistoryBean.ResultListBean) o;
        ImageLoader.loadIcon(getContext(), s.getLotteryIcon(), (ImageView) baseViewHolder.getView(R.id.iv_portrait));
        baseViewHolder.setText(R.id.tv_gameName, s.getNickName());
        // String.valueOf is needed because passing an int to setText would be taken as a string
        // resource id.
        baseViewHolder.setText(R.id.tv_lotteryCount, String.valueOf(s.getLotteryCount()));
        baseViewHolder.setText(R.id.tv_betAmountAll, MoneyFormatUtils.formatAmount(s.getBetAmountAll()));
        baseViewHolder.setText(R.id.tv_profitAmountAll, MoneyFormatUtils.formatAmount(s.getProfitAmountAll()));
    }
}
