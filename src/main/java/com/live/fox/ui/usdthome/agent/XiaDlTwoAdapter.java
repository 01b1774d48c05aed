package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;

/**
 * Binds one second-level sub-agent per row of item_xiajidaili: its uid and two counts. The second
 * level is the last one, so its rows open nothing and show no arrow.
 */
public class XiaDlTwoAdapter extends BaseQuickAdapter<XiajiDailiBean.ProxyBelowListListBean, BaseViewHolder> {
    public XiaDlTwoAdapter() {
        super(R.layout.item_xiajidaili);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, XiajiDailiBean.ProxyBelowListListBean item) {
        LinearLayout ll_item_xiajidaili = helper.getView(R.id.ll_item_xiajidaili);
        // Even indexes get the tint, as in the first-level list.
        int itemPosition = getItemPosition(item);
        if (itemPosition % 2 == 0) {
            ll_item_xiajidaili.setBackgroundColor(Color.parseColor("#F7F9FE"));
        } else {
            ll_item_xiajidaili.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (item.belowUid != null) {
            helper.setText(R.id.tv_item_xiajidaili1, "" + item.belowUid);
        } else {
            helper.setText(R.id.tv_item_xiajidaili1, "");
        }

        helper.setText(R.id.tv_item_xiajidaili2, "" + item.belowNum)
                .setText(R.id.tv_item_xiajidaili3, "" + item.userNum);
        helper.getView(R.id.iv_right).setVisibility(View.GONE);
    }
}
