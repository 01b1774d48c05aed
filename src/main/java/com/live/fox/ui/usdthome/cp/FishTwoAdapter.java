package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

/**
 * Two-column grid of the bet options of one play (FishFragment): name and odds; a checked
 * option is highlighted. lottery is the play's lottery code, given by FishFragment from the
 * first option.
 */
public class FishTwoAdapter extends BaseQuickAdapter<CpBean, BaseViewHolder> {
    public String lottery;

    public FishTwoAdapter() {
        super(R.layout.item_cp_fish);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, CpBean item) {
        helper.setText(R.id.tv_cp_fish_name, item.methodShow != null ? item.methodShow : item.method)
                .setText(R.id.tv_cp_fish_odds, String.valueOf(item.lines));
        helper.getView(R.id.ll_cp_fish).setBackgroundColor(item.isCheck ? Color.parseColor("#FFB74D") : Color.WHITE);
    }
}
