/*
 * Binds each HybbBean row of a member report list into the item_hybb layout, once per row as the
 * list binds it. Rows alternate between two background colours by position, and the four money
 * columns are turned into strings and passed through MoneyFormatUtils.getIntegerPart before
 * display.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.HybbBean;
import com.live.fox.utils.MoneyFormatUtils;

public class HybbAdapter extends BaseQuickAdapter<HybbBean, BaseViewHolder> {
    public HybbAdapter() {
        super(R.layout.item_hybb);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, HybbBean item) {

        LinearLayout ll_item_hybb = helper.getView(R.id.ll_item_hybb);
        // Striping uses the holder's adapter position: rows 0, 2 and 4 get the tinted colour, and
        // rows 1, 3 and 5 get white. Both branches set a colour because holders are recycled and
        // would otherwise keep the previous row's background.
        int itemPosition = helper.getAdapterPosition();
        if(itemPosition % 2 == 0){
            ll_item_hybb.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else{
            ll_item_hybb.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        helper.setText(R.id.tv_item_hybb_id, item.uid)
                .setText(R.id.tv_item_hybb_ckmoney, MoneyFormatUtils.getIntegerPart(item.totalRecharge+""))
                .setText(R.id.tv_item_hybb_qkmoney, MoneyFormatUtils.getIntegerPart(item.totalWithdraw+""))
                .setText(R.id.tv_item_hybb_yue, MoneyFormatUtils.getIntegerPart(item.balance+""))
                .setText(R.id.tv_item_hybb_zong, MoneyFormatUtils.getIntegerPart(item.companyProfit+""));

    }
}
