/*
 * Handles taps on the start-date rows of XiajiDailiActivity, toggling a date picker open or
 * closed. Mode 0 works on startPicker and builds it on demand through showStartPicker. Other modes
 * work on startPicker1 and do not build it here.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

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
                // A missing picker is built first so that show() has an instance. Otherwise isShowing()
                // decides between show() and dismiss().
                if (activity.startPicker == null || !activity.startPicker.isShowing()) {
                    activity.showStartPicker(activity.fl_starttime);
                    activity.startPicker.show(activity.rl_tzjl_startdate);
                } else {
                    activity.startPicker.dismiss();
                }
                break;
            }
            default: {
                // A missing startPicker1 is not built, so a tap before the activity creates it
                // does nothing; once it exists, the tap shows it at rl_tzjl_startdate1 or
                // dismisses it.
                if (activity.startPicker1 == null || !activity.startPicker1.isShowing()) {
                    if (activity.startPicker1 != null)
                        activity.startPicker1.show(activity.rl_tzjl_startdate1);
                } else {
                    activity.startPicker1.dismiss();
                }
                break;
            }
        }
    }
}
