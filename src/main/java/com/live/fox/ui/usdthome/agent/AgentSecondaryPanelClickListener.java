package com.live.fox.ui.usdthome.agent;

import android.view.View;

/**
 * Same pattern as AgentPrimaryPanelClickListener. Mode 0 uses startPickerView anchored to
 * endDateLayout; other modes use endPickerView anchored to endDateLayout2.
 */
public final class AgentSecondaryPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final XiajiDailiActivity activity;

    public AgentSecondaryPanelClickListener(XiajiDailiActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0x0: {
                if (activity.startPickerView == null || !activity.startPickerView.e()) {
                    activity.showStartPicker(activity.endTimeFrame);
                    activity.startPickerView.h(activity.endDateLayout);
                } else {
                    activity.startPickerView.a();
                }
                break;
            }
            default: {
                // endPickerView is never created here; while it is null the click has no effect.
                if (activity.endPickerView == null || !activity.endPickerView.e()) {
                    if (activity.endPickerView != null)
                        activity.endPickerView.h(activity.endDateLayout2);
                } else {
                    activity.endPickerView.a();
                }
                break;
            }
        }
    }
}
