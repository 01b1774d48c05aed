/*
 * Renders recharge price options as cards. The card at layout position 0 gets an orange gradient
 * with white text, and every other card gets a white bordered background with pink and black text.
 * The first line shows the price in whole currency units followed by the session currency symbol,
 * and the second shows the gold coin count.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RecharegPrice;
import com.live.fox.utils.MoneyFormatUtils;

import app.config.SessionState;

public class MoneyAdapter extends BaseMultiItemQuickAdapter {


    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object o) {
        RecharegPrice e = (RecharegPrice) o;
        // The highlight follows list position, not the data, so the first row is the highlighted
        // one whatever item it holds.
        if (baseViewHolder.getLayoutPosition() == 0) {
            baseViewHolder.setImageResource(R.id.iv_bg, R.drawable.shape_gradual_orange_light_radius_10);
            baseViewHolder.setTextColor(R.id.tv_money1, Color.WHITE);
            baseViewHolder.setTextColor(R.id.tv_money2, Color.WHITE);
        } else {
            baseViewHolder.setImageResource(R.id.iv_bg, R.drawable.shape_white_stroke_1_gray_radius_10);
            baseViewHolder.setTextColor(R.id.tv_money1, Color.parseColor("#EB4A81"));
            baseViewHolder.setTextColor(R.id.tv_money2, Color.BLACK);
        }
        // getUserRmb is divided by 100 with integer division, treating it as hundredths, so 12345
        // shows as 123 and the remainder is dropped.
        baseViewHolder.setText(R.id.tv_money1, MoneyFormatUtils.formatNumber(e.getUserRmb() / 100L) + SessionState.getCurrencySymbol());
        baseViewHolder.setText(R.id.tv_money2, MoneyFormatUtils.formatNumber((long) e.getGoldCoin()));
    }
}
