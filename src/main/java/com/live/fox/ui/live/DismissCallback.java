/*
 * Reply handler for a request tied to a LianmaiPayDialog. On any reply it closes the dialog, and
 * it first toasts the server message when RequestHelper reports a failure.
 */
package com.live.fox.ui.live;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import app.http.RequestHelper;

public final class DismissCallback extends JsonCallback<String> {

    public final LianmaiPayDialog dialog;

    public DismissCallback(LianmaiPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (!RequestHelper.isSuccess(code, msg)) {
            ToastUtils.show(msg);
        }
        dialog.dismiss();
    }
}
