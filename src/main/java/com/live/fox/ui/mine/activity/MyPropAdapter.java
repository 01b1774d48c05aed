/*
 * Binds each owned gift to an item_shoping row, showing its cover, name and maturity line. The
 * checkbox is ticked only for the gift whose gid equals the owning activity's car show gid.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class MyPropAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    public final MyPronActivity activity;

    public MyPropAdapter(MyPronActivity activity, ArrayList<Gift> gifts) {
        super(R.layout.item_shoping, gifts);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Gift item) {

        ImageLoader.load(activity.context, item.getCover(), (ImageView) helper.getView(R.id.car_buy_avatar));
        helper.setText(R.id.car_buy_name, item.getGname());

        TextView details = helper.getView(R.id.car_buy_details);
        String text = activity.getString(R.string.maturityDate);
        long endTime = item.getEndTIme();
        // A new formatter is built on every bind. The dd-MM-yyyy pattern gives a two-digit day and
        // month and a four-digit year, appended directly after the maturityDate string with no
        // separator added here.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        String endTIme = text + DateUtils.format(endTime, format);
        details.setText(endTIme);
        details.setVisibility(View.VISIBLE);

        CheckBox checkBox = helper.getView(R.id.car_select);
        // The checkbox is made visible on every row, while ShopGiftAdapter uses the same layout
        // but reveals car_buy instead.
        checkBox.setVisibility(View.VISIBLE);
        // activity.car must already be set when rows bind. CarInfoCallback assigns it before
        // calling setNewData.
        checkBox.setChecked(item.getGid() == activity.car.getShowGid());
    }
}
