/*
 * Binds each member asset record to one item_hyckrecord row, showing its uid, its goldCoin amount
 * formatted as money and its creation time formatted by ApiConfig.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import app.util.ApiConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.utils.MoneyFormatUtils;

public class HyCkRecordAdapter extends BaseQuickAdapter<HyCkRecordBean.CenterUserAssetsPlusVOSBean, BaseViewHolder> {

    public HyCkRecordAdapter() {
        super(R.layout.item_hyckrecord);
    }

    @Override
    public final void convert(BaseViewHolder helper, HyCkRecordBean.CenterUserAssetsPlusVOSBean item) {
        LinearLayout layout = helper.getView(R.id.ll_item_hyck);

        // Rows alternate background by adapter position: positions 0, 2, 4 get #F7F9FE, and
        // positions 1, 3, 5 get #ffffff.
        if (helper.getAdapterPosition() % 2 == 0) {
            layout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // uid and goldCoin become text by concatenation with an empty string; funMoney receives
        // the amount as a string.
        helper.setText(R.id.tv_item_hyck_id, item.uid + "")
                .setText(R.id.tv_item_hyck_money, MoneyFormatUtils.funMoney("" + item.goldCoin))
                .setText(R.id.tv_item_hyck_time, "" + ApiConfig.formatDate(item.gmtCreate))
        ;
    }

}
