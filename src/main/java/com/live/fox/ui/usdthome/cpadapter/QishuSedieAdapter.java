package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Result slots of the se-die (colour dish) lottery: "1" is a red piece, any other value a white
 * one. Mode 1 draws the small piece, mode 2 the big one.
 */
public class QishuSedieAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //显示方式 1 普通 2大图
    public int displayMode = 1;

    public QishuSedieAdapter(int displayMode) {
        super(R.layout.item_qishu_cp);
        this.displayMode = displayMode;
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_qishucp);
        ImageView iv_big = (ImageView) holder.getView(R.id.iv_item_qishucp_big);
        TextView tv = (TextView) holder.getView(R.id.tv_item_qishucp);
        TextView tv_three = (TextView) holder.getView(R.id.tv_item_qishucpjia);
        tv.setVisibility(View.GONE);
        tv_three.setVisibility(View.GONE);
        ImageView target = displayMode == 2 ? iv_big : iv;
        iv.setVisibility(displayMode == 2 ? View.GONE : View.VISIBLE);
        iv_big.setVisibility(displayMode == 2 ? View.VISIBLE : View.GONE);
        target.setBackgroundResource("1".equals(item) ? R.drawable.sd_red : R.drawable.sd_white);
    }
}
