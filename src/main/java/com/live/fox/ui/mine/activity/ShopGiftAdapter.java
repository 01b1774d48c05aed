/*
 * Binds shop gifts to item_shoping rows, showing the cover, name, an optional description line and
 * a buy view.
 */
package com.live.fox.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.LogUtils2;

import java.util.ArrayList;

public final class ShopGiftAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    public final ShopActivity activity;

    public ShopGiftAdapter(ShopActivity activity, ArrayList<Gift> topGifts) {
        super(R.layout.item_shoping, topGifts);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Gift item) {
        ImageLoader.load(activity.context, item.getCover(), (ImageView) helper.getView(R.id.car_buy_avatar));
        helper.setText(R.id.car_buy_name, item.getGname());

        // This logs every description, including null or empty ones.
        LogUtils2.log(item.getDescript());
        // A null or empty description hides the details view.
        TextView details = helper.getView(R.id.car_buy_details);
        if (!TextUtils.isEmpty(item.getDescript())) {
            details.setText(item.getDescript());
            details.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden so a reused row view does not keep an earlier
            // gift's description.
            details.setText("");
            details.setVisibility(View.GONE);
        }

        // The buy view is shown on every row, whereas MyPropAdapter reveals the checkbox in this
        // shared layout instead.
        helper.getView(R.id.car_buy).setVisibility(View.VISIBLE);
    }
}
