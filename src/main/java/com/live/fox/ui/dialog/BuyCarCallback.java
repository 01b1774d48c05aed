/*
 * Handles the reply to a car purchase started from an ApplicationHolder dialog. Status 0 dismisses
 * the dialog and shows a success toast; any other status shows the server message as a toast.
 */
package com.live.fox.ui.dialog;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;

public final class BuyCarCallback extends JsonCallback {

    public final ApplicationHolder dialog;

    public BuyCarCallback(ApplicationHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int status, String msg, Object data) {
        String result = (String) data;
        // The button is re-enabled before the activity check, so it becomes usable again even when
        // the activity reference is null.
        dialog.confirmButton.setClickable(true);
        BaseActivity d = dialog.activity;
        if (d != null) {
            d.hideLoadingDialog();
            if (0 == status) {
                dialog.dismiss();
                dialog.activity.showToastTip(true, dialog.getString(R.string.buyCarSuccess));
            } else {
                 dialog.activity.showToastTip(false, msg);
            }
        }
    }
}
