/*
 * Stores the month chosen in a single-column option picker on the activity and shows it in the
 * time label, without starting a new report request.
 */
package com.live.fox.ui.usdthome.agent;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import java.util.List;

public final class HuiyuanBaobiaoPickerListener implements OnOptionsSelectListener {
    public final HuiyuanBaobiaoActivity activity;
    public final List items;

    public HuiyuanBaobiaoPickerListener(HuiyuanBaobiaoActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // Only the first column index is used. items must hold Strings and options1 must be a
        // valid index, or the cast or get throws.
        activity.month = (String) items.get(options1);
        activity.timeText.setText("" + (String) items.get(options1));
    }
}
