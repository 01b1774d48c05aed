/*
 * Renders each bet-record value in item_tzjl_detail as an image or as text. "1" shows the sdhong
 * drawable and "2" shows sdbai. Any other string is shown as plain text in place of the image.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzSedieAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TzSedieAdapter(){
        super(R.layout.item_tzjl_detail);
    }


    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_tzjldetail);
        TextView tv = (TextView) holder.getView(R.id.tv_item_tzjldetail);

        // Image first by default; recycled rows must be reset, because the fallback below swaps
        // which view is visible.
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);


        String num = item.toString();
        if (num.equals("1")){
            iv.setBackgroundResource(R.drawable.sdhong);
        }else if (item.equals("2")){
            iv.setBackgroundResource(R.drawable.sdbai);
        }else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(item+"");
        }


    }
}
