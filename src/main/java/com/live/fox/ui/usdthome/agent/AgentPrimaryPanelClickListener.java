package com.live.fox.ui.usdthome.agent;

import android.view.View;

/**
 * Mode 0 toggles the query start picker, anchored to startDateLayout. Any other mode toggles the
 * query end picker.
 */
public final class AgentPrimaryPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentPrimaryPanelClickListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0x0: {
                // A missing picker is built first so that h() has an instance. Otherwise e()
                // decides between h() and a().
                if (activity.queryStartPickerView == null || !activity.queryStartPickerView.e()) {
                    activity.showQueryStartPicker(activity.startTimeFrame);
                    activity.queryStartPickerView.h(activity.startDateLayout);
                } else {
                    activity.queryStartPickerView.a();
                }
                break;
            }
            default: {
                // No picker is built here, so while it is null the tap does nothing.
                if (activity.queryEndPickerView == null || !activity.queryEndPickerView.e()) {
                    if (activity.queryEndPickerView != null)
                        activity.queryEndPickerView.h(activity.queryEndDateLayout);
                } else {
                    activity.queryEndPickerView.a();
                }
                break;
            }
        }
    }
}
