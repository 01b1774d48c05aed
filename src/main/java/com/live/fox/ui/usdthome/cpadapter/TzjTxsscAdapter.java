/*
 * Shows each pick of a number-lottery bet as plain text in the item_tzjl_detail row, with the
 * image hidden.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Picks of a number-lottery (ssc) bet, each as text.
 */
public class TzjTxsscAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TzjTxsscAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_tzjldetail);
        TextView tv = (TextView) holder.getView(R.id.tv_item_tzjldetail);
        // The image view is hidden on every bind, so a recycled row never shows a leftover
        // picture.
        iv.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv.setText(item);
    }
}
