/*
 * Binds each per-session record of the totals screen to the item_zbjl row: name, ID, duration,
 * money figures, start and end times, avatar and an expand arrow. Whether the detail section shows
 * comes from the owning RecordTotalFragment's expandedPositions list, so a row changes state only
 * when that list changes and the row is bound again.
 */
package app.record;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lbz.mmzb.R;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.MoneyFormatUtils;

import app.listeners2.LogMessageUtil;

import java.util.ArrayList;

public final class StartRecordAdapter extends BaseQuickAdapter {
    public final RecordTotalFragment fragment;

    public StartRecordAdapter(RecordTotalFragment fragment, ArrayList list) {
        super(R.layout.item_zbjl, list);
        this.fragment = fragment;
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object obj) {
        // The adapter is raw-typed, so any item that is not a JsonsBean throws ClassCastException.
        ZbjlBean.JsonsBean jsonsBean = (ZbjlBean.JsonsBean) obj;
        viewHolder.setText(R.id.tv_name, jsonsBean.getNickname());
        viewHolder.setText(R.id.tv_ud, "ID:" + jsonsBean.getUid());
        viewHolder.setText(R.id.tv_timelong, jsonsBean.getTotalstartTime());
        viewHolder.setText(R.id.tv_money, MoneyFormatUtils.formatMoney(jsonsBean.getFfml()));
        viewHolder.setText(R.id.tv_gift, MoneyFormatUtils.formatMoney(jsonsBean.getMl()));
        // The returned StringBuilder is reused: the start label and formatted start time are
        // appended and passed to a second call for tv_kbsj. The builder that call returns then
        // gets the end label and end time, and the result is set on tv_xbsj.
        StringBuilder builder = LogMessageUtil.setTextAndStartBuilder(viewHolder, R.id.tv_cp, MoneyFormatUtils.formatMoney(jsonsBean.getCp_statement()));
        String startLabel = getContext().getString(com.live.bw.R.string.start_live);
        viewHolder.setText(R.id.tv_xbsj, LogMessageUtil.setTextAndStartBuilder(viewHolder, R.id.tv_kbsj, builder.append(startLabel).append(DateUtils.formatTimestamp(jsonsBean.getStart_time())).toString()).append(getContext().getString(com.live.bw.R.string.end_live)).append(DateUtils.formatTimestamp(jsonsBean.getEnd_time())).toString());
        viewHolder.setText(R.id.tvMoneySpin, MoneyFormatUtils.formatMoney(jsonsBean.roule));
        viewHolder.setText(R.id.tvMoneyBigSpin, MoneyFormatUtils.formatMoney(jsonsBean.roulette));
        viewHolder.setText(R.id.tvChatPay, MoneyFormatUtils.formatMoney(jsonsBean.chatpay));
        RecordTotalFragment recordTotalFragment = this.fragment;
        // requireActivity throws IllegalStateException if the fragment is detached during binding.
        ImageLoader.loadAvatar(recordTotalFragment.requireActivity(), jsonsBean.getAvatar(), (ImageView) viewHolder.getView(R.id.live_iv_portrait));
        // Expanded rows show the detail layout
        if (recordTotalFragment.expandedPositions.contains("" + getItemPosition(obj))) {
            viewHolder.setImageResource(R.id.iv_isopen, R.drawable.zbjl_up);
            viewHolder.getView(R.id.layout_extend).setVisibility(0);
        } else {
            viewHolder.setImageResource(R.id.iv_isopen, R.drawable.zbjl_down);
            viewHolder.getView(R.id.layout_extend).setVisibility(8);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
