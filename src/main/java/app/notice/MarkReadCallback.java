/*
 * After the server confirms that a conversation was read, calls the local database's markRead with
 * the other user's and the self user's uids, then posts a MessageEvent on the default EventBus. A
 * non-zero code only shows the server message.
 */
package app.notice;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.MessageEvent;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.ToastUtils;

import storage.BadgeDatabase;

public final class MarkReadCallback
extends JsonCallback<Integer> {
public final ChatActivity activity;

public MarkReadCallback(ChatActivity chatActivity) {
    super();
    this.activity = chatActivity;
}

@Override // com.live.fox.common.JsonCallback
public final void onSuccess(int code, String message, Integer result) {
    if (code == 0) {
        ChatActivity chatActivity = this.activity;
        BadgeDatabase badgeDatabase = chatActivity.database;
        long otherUid = chatActivity.otherUser.getUid();
        long selfUid = chatActivity.selfUser.getUid();
        badgeDatabase.markRead(otherUid, selfUid);
        MessageEvent messageEvent = new MessageEvent(91);
        org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
    } else {
        ToastUtils.show(message);
    }
}
}
