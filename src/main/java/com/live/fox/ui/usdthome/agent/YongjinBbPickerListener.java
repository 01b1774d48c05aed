/*
 * Applies the year-month chosen in a single-column picker to the commission report screen and
 * reloads the report.
 */
package com.live.fox.ui.usdthome.agent;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import java.util.List;

public final class YongjinBbPickerListener implements OnOptionsSelectListener {
    public final YongjinBbActivity activity;
    public final List items;

    public YongjinBbPickerListener(YongjinBbActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        activity.yearMonth = (String) items.get(options1);
        activity.tv_yjbb_choose.setText("" + (String) items.get(options1));
        // Unlike the member report picker, this one reloads at once. yearMonth and the label are
        // set before loadReport runs.
        YongjinBbActivity.loadReport(activity);
    }
}
