package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class MyHuiyuanSecondPanelClickListener implements View.OnClickListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanSecondPanelClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the end picker is showing, it is dismissed. Otherwise showStartTimePicker must
        // leave endTimePicker non-null before show.
        if (activity.endTimePicker != null && activity.endTimePicker.isShowing()) {
            activity.endTimePicker.dismiss();
        } else {
            MyHuiyuanActivity.showStartTimePicker(activity, activity.endTimeLayout);
            activity.endTimePicker.show(activity.endDateLayout);
        }
    }
}
