/*
 * Renders one row per past issue: the issue number as given, then that issue's drawn numbers
 * joined into one string.
 */
package com.live.fox.ui.usdthome.cp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpQIshuBean;

import java.util.List;

/**
 * The issue-history popup of the bet screen: each past issue number and its drawn numbers, for
 * the lottery named lotteryName.
 */
public final class CpQishuAdapter extends BaseQuickAdapter<CpQIshuBean, BaseViewHolder> {
    /**
     * Set once in the constructor; convert does not read it.
     */
    public final String lotteryName;

    public CpQishuAdapter(String lotteryName) {
        super(R.layout.item_cp_qishu);
        this.lotteryName = lotteryName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CpQIshuBean item) {
        helper.setText(R.id.tv_item_cpqishu_expect, item.expect);
        // Numbers are separated by a single space with none at the end, so [3, 8, 1] becomes "3 8
        // 1". A null result list leaves the cell empty.
        StringBuilder numbers = new StringBuilder();
        List<Integer> result = item.lotteryResult;
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                if (i > 0) {
                    numbers.append(' ');
                }
                numbers.append(result.get(i));
            }
        }
        helper.setText(R.id.tv_item_cpqishu_result, numbers.toString());
    }
}
