/*
 * Lists the pay product amounts for a recharge channel. The entry at selectedPosition is drawn
 * highlighted, and the rest are drawn as plain bordered cards. Item types 3 and 2 share one
 * layout, so the multi-item split changes nothing visible. Callers that change selectedPosition
 * must refresh the list for the highlight to move, because convert reads it only when a row is
 * bound.
 */
package com.live.fox.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.utils.MoneyFormatUtils;

import app.config.SessionState;

import java.util.ArrayList;

public class MoneyNewAdapter extends BaseMultiItemQuickAdapter<RechargeNewChannel.ConfigPayProductsDTO, BaseViewHolder> {

    /**
     * Layout position of the highlighted row, starting at 0 so the first product is selected.
     */
    public int selectedPosition = 0;


    public MoneyNewAdapter(ArrayList<RechargeNewChannel.ConfigPayProductsDTO> data) {
        super(data);
        addItemType(3, R.layout.item_rechargemoney);
        addItemType(2, R.layout.item_rechargemoney);
    }


    @Override
    public final void convert(BaseViewHolder baseViewHolder, RechargeNewChannel.ConfigPayProductsDTO e) {
        // Both branches set the background and both text colours, so a recycled view never keeps
        // the look of its previous row.
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.setImageResource(R.id.iv_bg, R.drawable.shape_gradual_orange_light_radius_10);
            baseViewHolder.setTextColor(R.id.tv_money1, Color.WHITE);
            baseViewHolder.setTextColor(R.id.tv_money2, Color.WHITE);
        } else {
            baseViewHolder.setImageResource(R.id.iv_bg, R.drawable.shape_white_stroke_1_gray_radius_10);
            baseViewHolder.setTextColor(R.id.tv_money1, Color.parseColor("#EB4A81"));
            baseViewHolder.setTextColor(R.id.tv_money2, Color.BLACK);
        }
        // The same hundredths-to-whole conversion as the price cards applies, so 50000 displays as
        // 500 followed by the currency symbol.
        baseViewHolder.setText(R.id.tv_money1, MoneyFormatUtils.formatNumber(e.getUserRmb() / 100L) + SessionState.getCurrencySymbol());
        baseViewHolder.setText(R.id.tv_money2, MoneyFormatUtils.formatNumber((long) e.getGoldCoin()));
    }
}
