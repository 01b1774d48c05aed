package com.live.fox.ui.live;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import app.http.RequestHelper;

/**
 * Reply to the viewer's refusal of a timed link-mic payment (userRefusePay): the payment dialog
 * closes; a refusal the server did not take is told by its message.
 */
public final class RefusePayCallback extends JsonCallback<String> {

    public final LianmaiPayDialog dialog;

    public RefusePayCallback(LianmaiPayDialog dialog) {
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
