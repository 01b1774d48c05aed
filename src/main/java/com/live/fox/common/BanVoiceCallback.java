package com.live.fox.common;

import com.live.fox.data.entity.LianMaiUserInfo;
import com.live.fox.utils.ToastUtils;

import app.http.RequestHelper;

/**
 * Reply to muting or unmuting a mic seat: on success the seat's operate dialog and the seat's user
 * in the room take the new state, and the dialog closes; a failure shows the server's message.
 */
public final class BanVoiceCallback extends JsonCallback<String> {
    private final LianMaiOperateHandler handler;

    public BanVoiceCallback(LianMaiOperateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        if (RequestHelper.isSuccess(code, msg)) {
            handler.dialog.setBanStatus(handler.dialog.getBanStatus() == 0 ? 1 : 0);
            for (LianMaiUserInfo user : handler.roomFragment.lianMaiUsers) {
                if (user.getUid().equals(handler.targetUid)) user.setBanStatus(handler.dialog.getBanStatus());
            }
            if (handler.dialog.isAdded()) handler.dialog.dismiss();
        } else {
            ToastUtils.showError(msg);
        }
    }
}
