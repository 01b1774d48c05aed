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
        // Runs for every code, before any toast. The sender's row goes through the chat list's
        // pipeline (DialogRegistry.sendRoomMsg), which announces it: the list only scrolls to its
        // end or counts it unread. The reply may come before the row, and an empty list has no end.
        if (!instance.chatListHelper.getMessages().isEmpty()) instance.chatListHelper.onItemsInserted(0);
        if (code == 2017) {
            ToastUtils.showError(msg);
        } else if (code != 0) {
            ToastUtils.showError(msg);
        }
    }
}
