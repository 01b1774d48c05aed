/*
 * Fills item_myhuiyuan rows from MyHuiyuanBean with id, nickname, level and creation time. It uses
 * the same even/odd background striping as the other report adapters.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.MyHuiyuanBean;
import app.util.ApiConfig;

public class MyHuiyuanAdapter extends BaseQuickAdapter<MyHuiyuanBean, BaseViewHolder> {
    public MyHuiyuanAdapter() {
        super(R.layout.item_myhuiyuan);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, MyHuiyuanBean item) {

        LinearLayout ll_item_myhuiyuan = helper.getView(R.id.ll_item_myhuiyuan);
        // Even adapter positions get the tinted colour and odd ones get white. Setting a colour in
        // both branches keeps a recycled holder from carrying a stale background.
        int itemPosition = helper.getAdapterPosition();
        if(itemPosition % 2 == 0){
            ll_item_myhuiyuan.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else{
            ll_item_myhuiyuan.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // Numbers are concatenated with "" so setText receives text and does not treat an int as a
        // string resource id. A userLevel of 3 shows as "LV3", and gmtCreate is shown as formatted
        // by ApiConfig.formatTime.
        helper.setText(R.id.tv_item_myhuiyuan_id, ""+item.uid)
                .setText(R.id.tv_item_myhuiyuan_nickname, item.nickname)
                .setText(R.id.tv_item_myhuiyuan_stage, "LV"+item.userLevel)
                .setText(R.id.tv_item_myhuiyuan_time, ""+ApiConfig.formatTime(item.gmtCreate));

    }
}
