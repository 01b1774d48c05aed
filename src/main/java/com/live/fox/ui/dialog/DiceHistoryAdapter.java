/*
 * Binds each draw result into an item_history_sd row: the draw number goes into tv_qihao, and the
 * result list together with the four number views is handed to CpFactory.showSeDie for display.
 */
package com.live.fox.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.cp.CpFactory;

import java.util.ArrayList;
import java.util.List;

public final class DiceHistoryAdapter extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    public DiceHistoryAdapter(ArrayList<LsResult> arr) {
        super(R.layout.item_history_sd, arr);
    }

    @Override
    public final void convert(BaseViewHolder vh, LsResult item) {
        vh.setText(R.id.tv_qihao, item.getExpect());
        List<Integer> list = item.getLotteryResult();
        // The views are passed in the fixed order numa, numb, numc, numd.
        View[] numViews = new View[] { vh.getView(R.id.numa),
                vh.getView(R.id.numb), vh.getView(R.id.numc), vh.getView(R.id.numd) };
        CpFactory.showSeDie(list, numViews);
    }

}
