package com.live.fox.utils;

import android.view.View;

import com.live.fox.ui.dialog.ConfirmDialog;

/**
 * Dialog helpers' listener types.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A button of a confirm dialog was tapped; the listener decides whether it closes. */
    public interface OnButtonClickListener {
        void onButtonClick(View view, ConfirmDialog dialog);
    }
}
