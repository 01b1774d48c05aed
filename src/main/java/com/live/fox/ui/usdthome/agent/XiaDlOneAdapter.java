/*
 * Binds lower-level agent rows (ProxyBelowListListBean) into item_xiajidaili with the uid, two
 * counts and iv_right shown, using alternating row colours.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;

public class XiaDlOneAdapter extends BaseQuickAdapter<XiajiDailiBean.ProxyBelowListListBean, BaseViewHolder> {
    public XiaDlOneAdapter() {
        super(R.layout.item_xiajidaili);
    }


    @Override
    public final void convert(@NonNull BaseViewHolder helper, XiajiDailiBean.ProxyBelowListListBean item) {
        LinearLayout ll_item_xiajidaili = helper.getView(R.id.ll_item_xiajidaili);
        // Parity comes from getItemPosition(item), the item's place in the adapter data, rather
        // than the holder position the other report adapters use. Even positions get the tinted
        // colour and odd ones get white.
        int itemPosition = getItemPosition(item);
        if(itemPosition % 2 == 0){
            ll_item_xiajidaili.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else{
            ll_item_xiajidaili.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A null belowUid leaves the first column empty.
        if(item.belowUid != null){
            helper.setText(R.id.tv_item_xiajidaili1, ""+item.belowUid);
        }else{
            helper.setText(R.id.tv_item_xiajidaili1, "");
        }

        // Counts are concatenated with "" so setText treats them as text and not as resource ids.
        helper.setText(R.id.tv_item_xiajidaili2, ""+item.belowNum)
                .setText(R.id.tv_item_xiajidaili3, ""+item.userNum);
        // Set visible on every bind, so a recycled view always shows iv_right.
        helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
    }
}
