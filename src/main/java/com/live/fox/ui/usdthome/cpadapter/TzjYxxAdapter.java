/*
 * Renders each bet-record value in item_tzjl_detail as an icon when it is one of the codes "1" to
 * "6", using the same code-to-drawable table as QishuYxxAdapter. Any other value hides the icon
 * and shows the raw string as text, so unexpected codes are still visible.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzjYxxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TzjYxxAdapter(){
        super(R.layout.item_tzjl_detail);
    }


    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_tzjldetail);
        TextView tv = (TextView) holder.getView(R.id.tv_item_tzjldetail);

        // Reset on every bind, because the fallback branch leaves the image hidden and the text
        // shown on a holder that may be reused.
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);


        if (item.equals("3")){ //ji
            iv.setBackgroundResource(R.drawable.frji);
        }else if (item.equals("1")){ //lu
            iv.setBackgroundResource(R.drawable.fllu);
        }else if (item.equals("4")){ //fish
            iv.setBackgroundResource(R.drawable.frfish);
        }else if (item.equals("6")){ //xia
            iv.setBackgroundResource(R.drawable.flxia);
        }else if (item.equals("5")){ //pangxie
            iv.setBackgroundResource(R.drawable.flpangxie);
        }else if (item.equals("2")){ //xie
            iv.setBackgroundResource(R.drawable.flxie);
        }else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(item);
        }


    }
}
