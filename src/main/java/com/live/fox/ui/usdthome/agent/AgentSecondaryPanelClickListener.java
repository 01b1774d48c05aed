/*
 * Handles taps on the end-date rows of XiajiDailiActivity in the same way as
 * AgentPrimaryPanelClickListener. Mode 0 toggles endPicker, building it through showEndPicker when
 * absent. Other modes toggle endPicker1 only if it already exists.
 */
package com.live.fox.ui.usdthome.agent;

import android.view.View;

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
                // A null endPicker is built first so the show call has an instance; an open picker
                // is dismissed instead, so a second tap closes what the first opened.
                if (activity.endPicker == null || !activity.endPicker.isShowing()) {
                    activity.showEndPicker(activity.fl_endtime);
                    activity.endPicker.show(activity.rl_tzjl_enddate);
                } else {
                    activity.endPicker.dismiss();
                }
                break;
            }
            default: {
                // A null endPicker1 leaves the tap with no effect.
                if (activity.endPicker1 == null || !activity.endPicker1.isShowing()) {
                    if (activity.endPicker1 != null)
                        activity.endPicker1.show(activity.rl_tzjl_enddate1);
                } else {
                    activity.endPicker1.dismiss();
                }
                break;
            }
        }
    }
}
