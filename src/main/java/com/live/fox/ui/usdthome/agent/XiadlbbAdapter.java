/*
 * Binds each row of the lower-level agent report list to the item_dlbb layout. Every row fills
 * four summary columns, and a second panel of six detail fields is shown and filled when the row's
 * expanded flag is set. Rows alternate two background colours by position, so the list reads as
 * stripes.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.DlbbBean;
import com.live.fox.utils.MoneyFormatUtils;
import app.util.ApiConfig;

public class XiadlbbAdapter extends BaseQuickAdapter {

    public XiadlbbAdapter() {
        super(R.layout.item_dlbb);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object itemData) {
        // Items arrive as Object and are cast here, so a list that holds any other type throws
        // ClassCastException on binding.
        DlbbBean.ProxyBelowReportListBean item = (DlbbBean.ProxyBelowReportListBean) itemData;
        LinearLayout ll_item_dlbb = helper.getView(R.id.ll_item_dlbb);
        LinearLayout ll_iteme_dlbbzhankai = helper.getView(R.id.ll_iteme_dlbbzhankai);
        ImageView iv_dlbb = helper.getView(R.id.iv_dlbb);
        // Even adapter positions get the light tint and odd ones get white, so positions 0 and 2
        // are tinted and 1 is white. Both branches set a colour, so a recycled holder never keeps
        // the previous row's background.
        if (helper.getAdapterPosition() % 2 == 0) {
            ll_item_dlbb.setBackgroundColor(Color.parseColor("#F7F9FE"));
        } else {
            ll_item_dlbb.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        helper.setText(R.id.tv_item_dl1, item.belowUid + "")
                .setText(R.id.tv_item_dl2, item.parentUid + "")
                .setText(R.id.tv_item_dl3, MoneyFormatUtils.getIntegerPart(item.commission + ""))
                .setText(R.id.tv_item_dl4, MoneyFormatUtils.getIntegerPart(item.belowFee + ""));
        // The item's own flag, not view state, decides whether the panel shows, and the detail
        // texts are only written when it is visible. The collapsed branch must hide the panel and
        // reset the arrow, because the holder may be reused from an expanded row.
        if (item.iszhankai) {
            iv_dlbb.setImageResource(R.drawable.ic_arrow_up);
            ll_iteme_dlbbzhankai.setVisibility(View.VISIBLE);
            helper
                    .setText(R.id.tv_item_dlbb_zhankai1, " " + ApiConfig.formatPercent(item.belowFeePercent + "") + "%")
                    .setText(R.id.tv_item_dlbb_zhankai2, item.proxyLevel + "")
                    .setText(R.id.tv_item_dlbb_zhankai3, " " + item.activeNum)
                    .setText(R.id.tv_item_dlbb_zhankai4, MoneyFormatUtils.getIntegerPart(item.justifyNetWin + ""))
                    .setText(R.id.tv_item_dlbb_zhankai5, " " + ApiConfig.formatPercent(item.commissionPercent + "") + "%")
                    .setText(R.id.tv_item_dlbb_zhankai6, MoneyFormatUtils.getIntegerPart(item.accountAdjustment + ""));
        } else {
            iv_dlbb.setImageResource(R.drawable.xixi);
            ll_iteme_dlbbzhankai.setVisibility(View.GONE);
        }
    }
}
