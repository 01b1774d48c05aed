/*
 * New-message listener for the chat list that writes an unread count into the registry fragment's
 * label.
 */
package com.live.fox.common;

import com.live.fox.R;
import app.chat.ChatListHelper;
import live.kotlin.code.entity.ChatMessageEntity;

public final class UnreadMessageListener implements ChatListHelper.NewMessageListener<ChatMessageEntity> {
    public final DialogRegistry fragment;

    public UnreadMessageListener(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    public final void showUnreadCount(final int count) {
        final DialogRegistry instance = fragment;
        // Skipped when the fragment has no activity or is detached; a count of 3 shows as 3
        // followed by the localized suffix.
        if (instance.getActivity() != null && instance.isAdded()) {
            instance.unreadCountText.setText(count + CommonApp.instance.getApplicationContext().getString(R.string.numberNewMessage));
        }
    }
}
