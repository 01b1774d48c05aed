/*
 * Binds each commission tier to one rule row: the tier level, the minimum profit and minimum
 * active count prefixed with ≥, and the commission percent with a % sign. Row backgrounds
 * alternate by adapter position.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.DlRuleBean;
import app.util.ApiConfig;

public class YiRuleAdapter extends BaseQuickAdapter<DlRuleBean.CommissionPercentListBean, BaseViewHolder> {

    public YiRuleAdapter() {
        super(R.layout.item_yjrule);

    }

    @Override
    public final void convert(BaseViewHolder helper, DlRuleBean.CommissionPercentListBean item) {
        TextView tv_item_dlrule1=helper.getView(R.id.tv_item_dlrule1);
        TextView tv_item_dlrule2=helper.getView(R.id.tv_item_dlrule2);
        TextView tv_item_dlrule3=helper.getView(R.id.tv_item_dlrule3);
        TextView tv_item_dlrule4=helper.getView(R.id.tv_item_dlrule4);
        LinearLayout ll_item_dlrule=helper.getView(R.id.ll_item_dlrule);

        tv_item_dlrule1.setText(item.commissionLevel+"");
        // Profit and percent are formatted through ApiConfig.formatValue; the active count is
        // shown as it is.
        tv_item_dlrule2.setText("≥"+ApiConfig.formatValue(item.minProfit+""));
        tv_item_dlrule3.setText("≥"+item.activeNum+"");
        tv_item_dlrule4.setText(ApiConfig.formatValue(item.commissionPercent+"")+"%");

        // Even positions get #F7F9FE and odd ones white, so position 0 is tinted and position 1 is
        // plain.
        if(helper.getAdapterPosition()%2==0){
            ll_item_dlrule.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else{
            ll_item_dlrule.setBackgroundColor(Color.parseColor("#ffffff"));
        }

    }


}
