/*
 * Receives the filter options for the transaction screen and sets up its two filter dialogs.
 * Entries with queryType 1 go to the type filter and all others to the time filter. Each dialog
 * receives its filter object in its own Bundle under the same key. The first entry of each group
 * becomes the initial selection on the record query and on the labels; then records are loaded and
 * the totals are set to placeholders.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.FilterItemEntity;
import com.live.fox.ui.dialog.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public final class TransactionFilterCallback extends JsonCallback<List<FilterItemEntity>> {
    public final TransactionActivity activity;

    public TransactionFilterCallback(TransactionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int code, String msg, List<FilterItemEntity> obj) {
        List<FilterItemEntity> list = obj;
        // A null or empty option list closes the screen instead of showing empty filters.
        if (list==null || list.size() == 0) {
            activity.finish();
            return;
        }
        activity.typeDialog = new FilterDialog();
        activity.timeDialog = new FilterDialog();
        Bundle bundle = new Bundle();
        ArrayList<FilterItemEntity> types = new ArrayList<>();
        ArrayList<FilterItemEntity> dates = new ArrayList<>();
        for (FilterItemEntity entity : list) {
            if (entity.getQueryType() == 1) {
                //1=类型, 其他=时间
                types.add(entity);
            } else {
                dates.add(entity);
            }
        }
        activity.typeFilter.setFilterItems(types);
        activity.timeFilter.setFilterItems(dates);
        bundle.putParcelable("filter dialog position", activity.typeFilter);
        activity.typeDialog.setArguments(bundle);

        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("filter dialog position", activity.timeFilter);
        activity.timeDialog.setArguments(bundle2);
        // The query starts on the first option of each group, and the type label, time label and
        // header all show those first names.
        activity.assetRecord.setType(types.get(0).getType());
        activity.assetRecord.setTimeType(dates.get(0).getType());
        activity.filterTypeView.setText(types.get(0).getName());
        activity.filterTimeView.setText(dates.get(0).getName());
        activity.headTimeView.setText(dates.get(0).getName());
        activity.filterTypeView.setVisibility(View.VISIBLE);
        activity.filterTimeView.setVisibility(View.VISIBLE);
        activity.loadRecords();
        // The totals are set to the -.- placeholder right after the record load is started.
        activity.showTotals("-.-", "-.-", false);
    }
}
