package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class MyHuiyuanSecondPanelClickListener implements View.OnClickListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanSecondPanelClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the end picker reports e(), a() is called on it. Otherwise showStartTimePicker must
        // leave endTimePicker non-null before h.
        if (activity.endTimePicker != null && activity.endTimePicker.e()) {
            activity.endTimePicker.a();
        } else {
            MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
            activity.endTimePicker.h(activity.endDateLayout);
        }
    }
}
