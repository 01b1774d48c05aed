/*
 * Binds each draw result into an item_history_ssc row: the draw number goes to tv_qihao and result
 * values 0 to 4 feed the numa to nume views through one nested chain of helper calls. The row
 * layout also holds slots numf to numj, and every bind hides them.
 */
package com.live.fox.ui.dialog;

import android.support.v4.media.d_2;

import app.listeners2.LogMessageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class LotteryHistoryAdapterSsc extends BaseQuickAdapter<LsResult, BaseViewHolder> {

    public LotteryHistoryAdapterSsc(ArrayList<LsResult> arr) {
        super(R.layout.item_history_ssc, arr);
    }

    @Override
    public final void convert(BaseViewHolder vh, LsResult item) {
        String qihao = item.getExpect();
        vh.setText(R.id.tv_qihao, qihao);
        // Java evaluates arguments before the call, so the innermost index-0 step runs first, each
        // setTextAndContinue then feeds the next index, and nume is set last.
        List<Integer> numList = item.getLotteryResult();
        // Sets numa to nume from lottery results 0 to 4
        vh.setText(R.id.nume,
                d_2.q(numList, 4,
                LogMessageUtil.setTextAndContinue(vh, R.id.numd,
                d_2.q(numList, 3,
                LogMessageUtil.setTextAndContinue(vh, R.id.numc,
                d_2.q(numList, 2,
                LogMessageUtil.setTextAndContinue(vh, R.id.numb,
                d_2.q(numList, 1,
                LogMessageUtil.setTextAndContinue(vh, R.id.numa, d_2.q(numList, 0, new StringBuilder(), "")),
                "")), "")), "")), ""));
        // Hidden on each bind, since recycled rows would otherwise keep whatever state these extra
        // slots had before.
        vh.setVisible(R.id.numf, false);
        vh.setVisible(R.id.numg, false);
        vh.setVisible(R.id.numh, false);
        vh.setVisible(R.id.numi, false);
        vh.setVisible(R.id.numj, false);
    }

}
