/*
 * Binds one past lottery draw per row: the draw's expect value and seven numbers from its result
 * list. The background colour of the seventh number is picked by the eighth entry.
 */
package com.live.fox.ui.dialog;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.LsResult;

import java.util.ArrayList;
import java.util.List;

public final class HistoryLhcAdapter extends BaseQuickAdapter {
    public HistoryLhcAdapter(ArrayList list) {
        super(R.layout.item_history_lhc, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        // Each row object must be an LsResult whose result list holds at least eight entries.
        // Indices 0 to 6 are displayed, and index 7 only chooses a background.
        LsResult lsResult = (LsResult) obj;
        baseViewHolder.setText(R.id.tv_qihao, lsResult.getExpect());
        List<Integer> lotteryResult = lsResult.getLotteryResult();
        baseViewHolder.setText(R.id.numa, String.valueOf(lotteryResult.get(0)));
        baseViewHolder.setText(R.id.numb, String.valueOf(lotteryResult.get(1)));
        baseViewHolder.setText(R.id.numc, String.valueOf(lotteryResult.get(2)));
        baseViewHolder.setText(R.id.numd, String.valueOf(lotteryResult.get(3)));
        baseViewHolder.setText(R.id.nume, String.valueOf(lotteryResult.get(4)));
        baseViewHolder.setText(R.id.numf, String.valueOf(lotteryResult.get(5)));
        TextView textView = (TextView) baseViewHolder.getView(R.id.numg);
        textView.setText(String.valueOf(lotteryResult.get(6)));
        // 3 selects the blue background and 2 selects green. Any other value, such as 1 or 0,
        // selects red.
        if (3 == lotteryResult.get(7).intValue()) {
            textView.setBackgroundResource(R.drawable.prizer_num_bg_blue);
        } else if (2 == lotteryResult.get(7).intValue()) {
            textView.setBackgroundResource(R.drawable.prizer_num_bg_green);
        } else {
            textView.setBackgroundResource(R.drawable.prizer_num_bg_red);
        }
    }
}
