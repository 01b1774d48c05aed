/*
 * Shows each pick of a dice bet in the item_tzjl_detail row, as either a face picture or text.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

/**
 * Picks of a dice (jsks) bet: "1" to "6" as dice faces, anything else (big, small, a sum) as text.
 */
public class TzjJsksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The order matters: index 0 is face one, so face n is at FACES[n - 1].
     */
    private static final int[] FACES = {R.drawable.dot01, R.drawable.dot02, R.drawable.dot03,
            R.drawable.dot04, R.drawable.dot05, R.drawable.dot06};

    public TzjJsksAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_tzjldetail);
        TextView tv = (TextView) holder.getView(R.id.tv_item_tzjldetail);
        // indexOf alone would also match longer strings such as "12" (index 0). The length check
        // therefore limits pictures to a single character. For example, "4" gives index 3, which
        // is FACES[3] = dot04. An empty string gives index 0 but fails the length check, so it is
        // shown as text.
        int face = "123456".indexOf(item);
        if (item.length() == 1 && face >= 0) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            iv.setBackgroundResource(FACES[face]);
        } else {
            // Both views are set in each branch, because a recycled row may still show the other
            // view.
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(item);
        }
    }
}
