/*
 * Binds each FunctionItem to a privilege row: title, description, icon, and title and description
 * colours parsed from the item's colour strings.
 */
package com.live.fox.ui.mine.activity.noble;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.FunctionItem;

public class NobleAdapter extends BaseQuickAdapter<FunctionItem, BaseViewHolder> {

    public NobleAdapter() {
        super(R.layout.item_robble_adapter);
    }

    @Override
    public final void convert(BaseViewHolder helper, FunctionItem item) {
        TextView tvFunDes = helper.getView(R.id.tvFunDes);
        tvFunDes.setText(item.getDes());
        helper.setText(R.id.tvFunTitle, item.getTitle());
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so
        // mTitleColor and mDesColor must hold forms such as "#RRGGBB".
        helper.setTextColor(R.id.tvFunTitle,  Color.parseColor(item.mTitleColor));
        helper.setTextColor(R.id.tvFunDes, Color.parseColor(item.mDesColor));
        helper.setImageResource(R.id.ivFunction, item.getResId());
    }

}
