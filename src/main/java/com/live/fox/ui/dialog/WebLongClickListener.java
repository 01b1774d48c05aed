/*
 * Consumes every long press by returning true, so the attached view skips its default long-press
 * handling.
 */
package com.live.fox.ui.dialog;

import android.view.View;

public final class WebLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        int defaultType = HelpDialogFragment.defaultType;
        return true;
    }
}
