/*
 * Binds each LsResult into item_history_ssc, showing the expect value and the first ten result
 * numbers as text in numa through numj. The result list must hold at least ten entries, because
 * each index from 0 to 9 is read directly. Entries after index 9 are not shown.
 */
package com.live.fox.ui.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class SscHistoryAdapter extends BaseQuickAdapter {
    public SscHistoryAdapter(ArrayList arrayList) {
        super(R.layout.item_history_ssc, arrayList);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        LsResult lsResult = (LsResult) obj;
        baseViewHolder.setText(R.id.tv_qihao, lsResult.getExpect());
        List<Integer> lotteryResult = lsResult.getLotteryResult();
        // String.valueOf on the boxed Integer turns, for example, 7 into "7".
        baseViewHolder.setText(R.id.numa, String.valueOf((Object) lotteryResult.get(0)));
        baseViewHolder.setText(R.id.numb, String.valueOf((Object) lotteryResult.get(1)));
        baseViewHolder.setText(R.id.numc, String.valueOf((Object) lotteryResult.get(2)));
        baseViewHolder.setText(R.id.numd, String.valueOf((Object) lotteryResult.get(3)));
        baseViewHolder.setText(R.id.nume, String.valueOf((Object) lotteryResult.get(4)));
        baseViewHolder.setText(R.id.numf, String.valueOf((Object) lotteryResult.get(5)));
        baseViewHolder.setText(R.id.numg, String.valueOf((Object) lotteryResult.get(6)));
        baseViewHolder.setText(R.id.numh, String.valueOf((Object) lotteryResult.get(7)));
        baseViewHolder.setText(R.id.numi, String.valueOf((Object) lotteryResult.get(8)));
        baseViewHolder.setText(R.id.numj, String.valueOf((Object) lotteryResult.get(9)));
    }
}
