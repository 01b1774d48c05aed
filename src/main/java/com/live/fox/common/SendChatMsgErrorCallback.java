package com.live.fox.common;

import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class SendChatMsgErrorCallback extends JsonCallback<String> {
    private final DialogRegistry fragment;

    public SendChatMsgErrorCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        String str = (String) data;
        Object[] objArr = new Object[1];
        DialogRegistry instance = fragment;
        objArr[0] = "sendChatMsg\uff1apreview-->" + instance.previewId;
        LogUtils2.logValues(objArr);
        // Runs for every code, before any toast. The sender's row came through the chat list's
        // pipeline (DialogRegistry.sendRoomMsg), already inserted: no row is announced again, the
        // list only scrolls to its end or counts it unread.
        instance.chatListHelper.onItemsInserted(0);
        if (code == 2017) {
            ToastUtils.showError(msg);
        } else if (code != 0) {
            ToastUtils.showError(msg);
        }
    }
}
