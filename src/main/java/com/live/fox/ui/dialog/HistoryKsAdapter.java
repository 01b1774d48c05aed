/*
 * Binds each LsResult row of a lottery history list: the draw number goes to tv_qihao, and the
 * first three result values set the backgrounds of dot01, dot02 and dot03 through the owning
 * LotteryHistoryDialog2.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class HistoryKsAdapter extends BaseQuickAdapter {

    public final LotteryHistoryDialog2 owner;

    public HistoryKsAdapter(LotteryHistoryDialog2 owner, ArrayList<Object> itemList) {
        super(R.layout.item_history_ks, itemList);
        this.owner = owner;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object itemObj) {
        LsResult item = (LsResult) itemObj;
        holder.setText(R.id.tv_qihao, item.getExpect());
        TextView dot01 = holder.getView(R.id.dot01);
        TextView dot02 = holder.getView(R.id.dot02);
        TextView dot03 = holder.getView(R.id.dot03);

        List<Integer> list = item.getLotteryResult();
        LotteryHistoryDialog2 dialog = owner;
        // Values past index 2 are ignored. A list shorter than three leaves the remaining dots as
        // a recycled row last showed them.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                LotteryHistoryDialog2.applyIconBackground(dialog, dot01, list.get(i));
            } else if (i == 1) {
                LotteryHistoryDialog2.applyIconBackground(dialog, dot02, list.get(i));
            } else if (i == 2) {
                LotteryHistoryDialog2.applyIconBackground(dialog, dot03, list.get(i));
            }
        }
    }
}
