package com.live.fox.ui.dialog;

import android.app.Activity;

import com.live.fox.R;

/**
 * Tip dialogs with a title and two buttons, as the dialog functions in DialogsKt build confirm
 * dialogs.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * The buttons take the cancel and confirm string resources. The dialog can't be closed by the
     * back key or a touch outside; it is returned so the caller can fill in more.
     */
    public static TipDialog showTwoButtonDialog(Activity activity, String title,
                                                TipDialog.ButtonClickListener firstListener,
                                                TipDialog.ButtonClickListener secondListener) {
        TipDialog dialog = new TipDialog(activity);
        dialog.showTitle(title);
        dialog.showFirstButton(activity.getString(R.string.cancel), firstListener);
        dialog.showSecondButton(activity.getString(R.string.confirm), secondListener);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setCancelable(false);
        return dialog;
    }
}
