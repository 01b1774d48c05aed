/*
 * Shows each pick of a mark-six bet as text in the item_tzjl_detail row. A numeric pick gets a
 * red, green or blue ball background, chosen by looking the number up in two comma-wrapped lists.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Picks of a mark-six (lhc) bet: a number 1 to 49 on the ball of its colour (red, green, blue as in
 * QishuSixAdapter), anything else as plain text.
 */
public class TzjSixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Each number is wrapped in commas so that a lookup of ",2," cannot match inside ",12,".
     */
    private static final String RED = ",1,2,7,8,12,13,18,19,23,24,29,30,34,35,40,45,46,";
    private static final String GREEN = ",5,6,11,16,17,21,22,27,28,32,33,38,39,43,44,49,";

    public TzjSixAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_tzjldetail);
        TextView tv = (TextView) holder.getView(R.id.tv_item_tzjldetail);
        iv.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(item);
        // Only one or two digits reach parseInt, so it cannot fail here; any other text has its
        // background cleared. parseInt drops leading zeros, so "07" looks up ",7," and gets red.
        if (!item.matches("\\d{1,2}")) {
            tv.setBackgroundResource(0);
        } else if (RED.contains("," + Integer.parseInt(item) + ",")) {
            tv.setBackgroundResource(R.drawable.shape_qishugamered);
        } else if (GREEN.contains("," + Integer.parseInt(item) + ",")) {
            tv.setBackgroundResource(R.drawable.shape_qishugamegreen);
        } else {
            // A number in neither list is blue. That includes 0 and any two-digit value above 49,
            // such as "50".
            tv.setBackgroundResource(R.drawable.shape_qishugameblue);
        }
    }
}
