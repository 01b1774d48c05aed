/*
 * Binds each LsResult into item_history_ks, showing the expect value and up to three dots whose
 * backgrounds come from KsHistoryDialog.setDotBackground. Result positions 0, 1 and 2 map to
 * dot01, dot02 and dot03, and positions past 2 are skipped. A list shorter than three leaves the
 * remaining dots with whatever background the recycled view already had.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class KsHistoryAdapter extends BaseQuickAdapter {
    public final KsHistoryDialog dialog;

    public KsHistoryAdapter(KsHistoryDialog ksHistoryDialog,ArrayList arrayList) {
        super(R.layout.item_history_ks, arrayList);
        this.dialog = ksHistoryDialog;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        LsResult lsResult = (LsResult) obj;
        baseViewHolder.setText(R.id.tv_qihao, lsResult.getExpect());

        TextView textView = (TextView) baseViewHolder.getView(R.id.dot01);
        TextView textView2 = (TextView) baseViewHolder.getView(R.id.dot02);
        TextView textView3 = (TextView) baseViewHolder.getView(R.id.dot03);
        List<Integer> lotteryResult = lsResult.getLotteryResult();
        KsHistoryDialog ksHistoryDialog = this.dialog;
        // For example, results [3, 5, 1] give the three dots the dot03, dot05 and dot01 drawables.
        for (int i = 0; i < lotteryResult.size(); i++) {
            if (i != 0) {
                if (i == 1) {
                    ksHistoryDialog.setDotBackground(textView2, lotteryResult.get(i));
                } else if (i == 2) {
                    ksHistoryDialog.setDotBackground(textView3, lotteryResult.get(i));
                }
            } else {
                ksHistoryDialog.setDotBackground(textView, lotteryResult.get(i));
            }
        }
    }
}
