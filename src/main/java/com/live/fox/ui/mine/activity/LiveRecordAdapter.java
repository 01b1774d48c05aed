package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.ZbjlBean;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.MoneyFormatUtils;

import java.util.ArrayList;

/**
 * Rows of the anchor's own live sessions, the session records the session lists show
 * (ZbjlBean.JsonsBean, as ZbjlAdapter and StartRecordAdapter bind them): a row shows when the
 * session started and how long it lasted; a tapped (expanded) row adds when it ended and what it
 * took in (gifts, entry fees and link-mic). The expanded rows are the positions the screen keeps
 * in selectedPositions.
 */
public final class LiveRecordAdapter extends BaseQuickAdapter<ZbjlBean.JsonsBean, BaseViewHolder> {
    public final LiveRecordActivity activity;

    public LiveRecordAdapter(LiveRecordActivity activity, ArrayList<ZbjlBean.JsonsBean> records) {
        super(R.layout.item_live_record, records);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZbjlBean.JsonsBean item) {
        helper.setText(R.id.tv_record_summary, activity.getString(R.string.start_live) + ": "
                + DateUtils.formatTimestamp(item.getStart_time()) + "  " + item.getTotalstartTime());
        helper.setText(R.id.tv_record_details, activity.getString(R.string.end_live) + ": "
                + DateUtils.formatTimestamp(item.getEnd_time()) + "\n" + activity.getString(R.string.liveProfit) + ": "
                + MoneyFormatUtils.formatAmount(item.getMl() + item.getFfml() + item.getVoice()));
        boolean expanded = activity.selectedPositions.contains("" + getItemPosition(item));
        helper.getView(R.id.tv_record_details).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
