/*
 * Handles the reply to a sent letter. On code 0 it adds the letter to the LetterDialogFragment's
 * list, built from the current user's avatar, nickname and uid; on any other code it shows the
 * server message.
 */
package com.live.fox.ui.dialog;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import com.live.fox.manager.UserManager;

import live.kotlin.code.entity.UserLetterInfo;

public final class SendLetterCallback extends JsonCallback<Integer> {

    public final String content;
    public final LetterDialogFragment letterFragment;

    public SendLetterCallback(LetterDialogFragment letterFragment, String content) {
        this.letterFragment = letterFragment;
        this.content = content;
    }

    @Override
    public void onSuccess(int code, String message, Integer randId) {
        if (randId != null) {
            LogUtils2.log(new Object[]{code + "," + message + "," + randId});
        }

        if (code == 0) {
            User user = UserManager.getCurrentUser();
            // The send time comes from the device clock, not from the server.
            UserLetterInfo item = new UserLetterInfo(user.getAvatar(), this.content, user.getNickname(), System.currentTimeMillis(), user.getUid(), 1, 0, 0, 0L);
            letterFragment.messages.add(item);
            // The same list is handed back to the adapter to redraw it, then the view scrolls to
            // the new last item.
            letterFragment.chatAdapter.setNewData(letterFragment.messages);
            letterFragment.letterList.scrollToPosition(letterFragment.messages.size() - 1);
        } else {
            ToastUtils.showShort(message);
        }

    }
}
