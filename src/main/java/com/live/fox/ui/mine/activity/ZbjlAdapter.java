/*
 * Binds each live-session record to an item_zbjl row: nickname, id, duration, several amounts
 * formatted by MoneyFormatUtils, start and end times, and the portrait. Whether the row's extra
 * section is open is read from the activity's expandedPositions, keyed by the item's position as a
 * string.
 */
package com.live.fox.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;

import holder.ViewHolderHelper;

public final class ZbjlAdapter extends BaseQuickAdapter {
    public final ZblbActivity activity;

    public ZbjlAdapter(ZblbActivity activity, ArrayList<ZbjlBean.JsonsBean> data) {
        super(R.layout.item_zbjl, data);
        this.activity = activity;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // Items are cast to ZbjlBean.JsonsBean, so the list must hold only that type.
        ZbjlBean.JsonsBean jsonsBean = (ZbjlBean.JsonsBean) item;
        // After this chain, the nested ViewHolderHelper calls run from the inside out. tv_lm gets
        // the voice amount, and each call's return value is appended with a label and a formatted
        // time, then passed on as the text of the next view: first tv_kbsj, then tv_xbsj.
        helper.setText(R.id.tv_name, jsonsBean.getNickname())
                .setText(R.id.tv_ud, activity.getString(R.string.identity_id) +
                        jsonsBean.getUid())
                .setText(R.id.tv_timelong, jsonsBean.getTotalstartTime())
                .setText(R.id.tv_money, MoneyFormatUtils.formatAmount(jsonsBean.getFfml()))
                .setText(R.id.tvMoneySpin, MoneyFormatUtils.formatAmount(jsonsBean.roule))
                .setText(R.id.tvMoneyBigSpin, MoneyFormatUtils.formatAmount(jsonsBean.roulette))
                .setText(R.id.tvChatPay, MoneyFormatUtils.formatAmount(jsonsBean.chatpay))
                .setText(R.id.tv_gift, MoneyFormatUtils.formatAmount(jsonsBean.getMl()))
                .setText(R.id.tv_cp, MoneyFormatUtils.formatAmount(jsonsBean.getCp_statement()));
        //依次设置tv_lm、开播时间和下播时间
        helper.setText(R.id.tv_xbsj,
                ViewHolderHelper.setTextAndBuilder(helper, R.id.tv_kbsj,
                        ViewHolderHelper.setTextAndBuilder(helper, R.id.tv_lm, MoneyFormatUtils.formatAmount(jsonsBean.getVoice()))
                                .append(activity.getString(R.string.start_live)).append(": ")
                                .append(DateUtils.formatTime(jsonsBean.getStart_time())).toString())
                        .append(activity.getString(R.string.end_live)).append(": ")
                        .append(DateUtils.formatTime(jsonsBean.getEnd_time())).toString());


        ImageView liveImg = helper.getView(R.id.live_iv_portrait);
        ImageLoader.loadPortrait(activity, jsonsBean.getAvatar(), liveImg);

        // Positions are stored as strings, so the int is turned into one with "" +. For example,
        // the item at position 3 is looked up as "3".
        if (activity.expandedPositions.contains("" + getItemPosition(jsonsBean))) {
            // Both branches set the icon and the visibility, because a recycled row may still
            // carry the other state.
            helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_up);
            helper.getView(R.id.layout_extend).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_isopen, R.drawable.zbjl_down);
            helper.getView(R.id.layout_extend).setVisibility(View.GONE);

        }
    }
}
