/*
 * Handles the reply to a card change for a BankCardDialog and does nothing once the dialog is no
 * longer added. On errCode 0 it shows a success toast and notifies the dialog's listener if one is
 * set; otherwise it shows the server message and dismisses the dialog.
 */
package com.live.fox.ui.dialog;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.live.MultiCallbackHandler;
import com.live.fox.utils.ToastUtils;

public final class CardChangeCallback extends JsonCallback {
    public final BankCardDialog dialog;

    public CardChangeCallback(BankCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int errCode, String msg, Object originData) {
        String data = (String) originData;

        BankCardDialog dialog = this.dialog;
        if (!dialog.isAdded()) return;

        if (errCode == 0) {
            ToastUtils.show(dialog.getString(R.string.toast_tip_change));

            if (dialog.listener != null) {
                ((MultiCallbackHandler) dialog.listener).onSuccess();
            }

        } else {
            ToastUtils.show(msg);
            dialog.dismiss();
        }
    }
}
