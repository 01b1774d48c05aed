package com.live.fox.ui.usdthome.agent;

import android.view.View;

import java.util.List;

public final class YongjinBbPickerListener implements i2.d_2 {
    public final YongjinBbActivity activity;
    public final List items;

    public YongjinBbPickerListener(YongjinBbActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void a(int options1, int option2, int options3, View v) {
        // Only the first wheel index is used. The chosen month is stored and shown, then the
        // report is requested again.
        activity.selectedMonth = (String) items.get(options1);
        activity.monthText.setText("" + (String) items.get(options1));
        YongjinBbActivity.requestReport(activity);
    }
}
