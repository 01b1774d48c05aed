package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class MyHuiyuanPanelClickListener implements View.OnClickListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanPanelClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the start picker reports e(), a() is called on it. Otherwise showEndTimePicker must
        // leave startTimePicker non-null before h.
        if (activity.startTimePicker != null && activity.startTimePicker.e()) {
            activity.startTimePicker.a();
        } else {
            MyHuiyuanActivity.showEndTimePicker(activity, activity.startTimeLayout);
            activity.startTimePicker.h(activity.startDateLayout);
        }
    }
}
