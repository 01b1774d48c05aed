/*
 * Same flow as DialogDismissCallback, but the dialog to dismiss is taken from the listener itself.
 * Loading is hidden on finish, code 0 closes the game dialog, and any other code toasts the
 * message.
 */
package com.live.fox.common;

import com.live.fox.utils.ToastUtils;

public final class DismissOnFinishCallback extends JsonCallback {

    public final WebGameDismissListener owner;

    public DismissOnFinishCallback(WebGameDismissListener owner) {
        super();
        this.owner = owner;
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
            owner.dialog.dismiss();
        } else {
            ToastUtils.show(msg);
        }
    }
}
