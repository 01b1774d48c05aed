/*
 * Draws each recharge channel as a tile sized so four tiles fit across the screen. Each tile shows
 * the channel name, a check mark and checked background when selected, an optional corner badge,
 * and a logo. The badge is chosen from the numeric code in getLogs, and an empty code or an
 * unknown number hides it. The logo is loaded from the channel image URL when present; otherwise
 * it is picked by channel type from a level-list drawable.
 */
package com.live.fox.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.RechargeNewChannel;
import com.live.fox.utils.ImageLoader;

import com.live.fox.utils.DensityUtils;
import app.screen.ScreenUtils;

public class RechargeNewChannelAdapter extends BaseQuickAdapter {
    public RechargeNewChannelAdapter(){
        super(R.layout.item_recharge_channel);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object object) {
        RechargeNewChannel item = (RechargeNewChannel) object;

        ConstraintLayout ll_p = helper.getView(R.id.ll_p);
        // Screen width minus 70dp of margins is split into four equal tiles. For example, on a
        // 1080px screen at density 3, 1080 - 210 = 870, which gives 217px per tile.
        int size = ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(),70.0F);
        ll_p.setLayoutParams(new ConstraintLayout.LayoutParams(size / 4,ViewGroup.LayoutParams.WRAP_CONTENT));

        helper.<ImageView>getView(R.id.item_recharged_select).setVisibility(item.isCheck()?View.VISIBLE:View.GONE);
        helper.setText(R.id.tv_name, item.getChannelVtName());

        // The badge view is recycled between rows. It is shown here and hidden again on every path
        // without a badge, so a badge from another channel never lingers on this row.
        if (!TextUtils.isEmpty(item.getLogs())) {
            TextView tv = helper.getView(R.id.recharge_balance_left_flag);
            int textBgId;
            String text = "";
            tv.setVisibility(View.VISIBLE);
            // getLogs must hold an integer, because non-numeric text makes parseInt throw
            // NumberFormatException. Codes 1 to 5 map to the hot, recommended, heat, top speed and
            // KYC badges.
            switch (Integer.parseInt(item.getLogs())){
                case 1:
                    textBgId = R.drawable.hot;
                    text = tv.getContext().getString(R.string.hot);
                    break;
                case 2:
                    textBgId = R.drawable.recommended;
                    text = tv.getContext().getString(R.string.recommended);
                    break;
                case 3:
                    textBgId = R.drawable.in_vogue;
                    text = tv.getContext().getString(R.string.heat);
                    break;
                case 4:
                    textBgId = R.drawable.top_speed;
                    text = tv.getContext().getString(R.string.top_speed);
                    break;
                case 5:
                    textBgId = R.drawable.top_kyc;
                    text = "KYC";
                    break;
                default:
                    // -1 marks an unknown code and is never passed to getDrawable.
                    textBgId = -1;
            }
            if (textBgId == -1) {
                tv.setVisibility(View.GONE);
            } else {
                Drawable d = ContextCompat.getDrawable(tv.getContext(), textBgId);
                tv.setText(text);
                tv.setBackground(d);
            }
        } else {
            helper.<TextView>getView(R.id.recharge_balance_left_flag).setVisibility(View.GONE);
        }
        ImageView iv_img = helper.getView(R.id.item_recharged_back_logo);
        if(TextUtils.isEmpty(item.getChannelImage())){
            // With no image URL, the level-list drawable shows the bank logo whose level range
            // contains the channel type.
            iv_img.setImageResource(R.drawable.level_list_bank_logo);
            iv_img.setImageLevel(item.getType());
        }else{
            ImageLoader.loadChannelImage(getContext(),item.getChannelImage(),iv_img);
        }
        // The checkbox only mirrors isCheck; the selection state itself lives in the data item.
        helper.<CheckBox>getView(R.id.item_recharge_bg).setChecked(item.isCheck());
    }
}
