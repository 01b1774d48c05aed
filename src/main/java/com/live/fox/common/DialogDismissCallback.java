/*
 * Handles a request sent while a game dialog is open. On finish, the room fragment's loading
 * indicator is hidden through the listener's owning callback. Code 0 dismisses the dialog, and any
 * other code toasts the server message.
 */
package com.live.fox.common;

import com.live.fox.ui.dialog.GameDialog;
import com.live.fox.utils.ToastUtils;

public final class DialogDismissCallback extends JsonCallback {

    public final WebGameDismissListener owner;
    public final GameDialog dialog;

    public DialogDismissCallback(WebGameDismissListener owner, GameDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.owner.fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int code, String msg, Object obj) {
        final String url = (String) obj;
        if (code == 0) {
            dialog.dismiss();
        } else {
            ToastUtils.show(msg);
        }
    }
}
