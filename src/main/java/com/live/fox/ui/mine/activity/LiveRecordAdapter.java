package com.live.fox.ui.mine.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Rows of the anchor's own live sessions. The records come as plain JSON objects: a row shows
 * its first field, and a tapped (expanded) row lists every field, one "name: value" a line. The
 * expanded rows are the positions the screen keeps in selectedPositions.
 */
public final class LiveRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final LiveRecordActivity activity;

    public LiveRecordAdapter(LiveRecordActivity activity, ArrayList<Object> records) {
        super(R.layout.item_live_record, records);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        StringBuilder details = new StringBuilder();
        String summary = String.valueOf(item);
        if (item instanceof Map) {
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) item).entrySet()) {
                String line = entry.getKey() + ": " + entry.getValue();
                if (first) {
                    summary = line;
                    first = false;
                } else {
                    details.append(details.length() > 0 ? "\n" : "").append(line);
                }
            }
        }
        helper.setText(R.id.tv_record_summary, summary);
        helper.setText(R.id.tv_record_details, details.toString());
        boolean expanded = activity.selectedPositions.contains("" + getItemPosition(item));
        helper.getView(R.id.tv_record_details).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
