package com.live.fox.ui.usdthome.agent;

import android.view.View;

public final class MyHuiyuanPanelClickListener implements View.OnClickListener {
    public final MyHuiyuanActivity activity;

    public MyHuiyuanPanelClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // If the start picker is showing, it is dismissed. Otherwise showEndTimePicker must
        // leave startTimePicker non-null before show.
        if (activity.startTimePicker != null && activity.startTimePicker.isShowing()) {
            activity.startTimePicker.dismiss();
        } else {
            MyHuiyuanActivity.showEndTimePicker(activity, activity.startTimeLayout);
            activity.startTimePicker.show(activity.startDateLayout);
        }
    }
}
