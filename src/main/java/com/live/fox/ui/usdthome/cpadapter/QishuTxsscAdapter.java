/*
 * Uses the shared item_qishu_cp row but shows only its text ball, with the drawn number printed on
 * the shape_qishugame background.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Result slots of the number lotteries (ssc and the like): each drawn number as text on a ball.
 */
public class QishuTxsscAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QishuTxsscAdapter() {
        super(R.layout.item_qishu_cp);
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_qishucp);
        ImageView iv_big = (ImageView) holder.getView(R.id.iv_item_qishucp_big);
        TextView tv = (TextView) holder.getView(R.id.tv_item_qishucp);
        TextView tv_three = (TextView) holder.getView(R.id.tv_item_qishucpjia);
        // The row layout also has picture and extra-text views for other result styles. Each bind
        // hides them, so only the text ball is visible.
        iv.setVisibility(View.GONE);
        iv_big.setVisibility(View.GONE);
        tv_three.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        // The item is shown exactly as received, so "07" stays "07" and is not turned into 7.
        tv.setText(item);
        tv.setBackgroundResource(R.drawable.shape_qishugame);
    }
}
