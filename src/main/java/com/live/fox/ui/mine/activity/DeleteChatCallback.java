/*
 * When a conversation is deleted from MessageActivity's list adapter, the constructor records the
 * other user id and the logged-in user id of the row at position. On code 0 the local chat_list
 * row and the stored messages in both directions for that pair are deleted, then chatList is
 * rebuilt from the database and the adapter redrawn. Any other code only shows the server message.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

// 删除聊天回调
public final class DeleteChatCallback extends JsonCallback
{
    public final int position;
    public final MessageActivity.MessageListAdapter owner;
    private final long otherUid;
    private final long loginUid;
    /**
     * position must index an existing chatList entry at construction time, because both ids are
     * read from that row here.
     */
    public DeleteChatCallback(MessageActivity.MessageListAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
        this.otherUid = owner.activity.chatList.get(position).getOtherUid();
        this.loginUid = owner.activity.chatList.get(position).getLoginUid();
    }

    @Override
    public final void onSuccess(int code, String msg, Object o)
    {
        if (code == 0)
        {
            MessageActivity activity = this.owner.activity;

            // The conversation ids are taken from chatList when the request is made, so a later
            // rebuild of chatList does not change which conversation is deleted.
            long uid = this.otherUid;
            // A non-positive id on either side skips the local delete, but the list is still
            // reloaded below.
            if (uid > 0 && this.loginUid > 0)
            {
                activity.chatDao.openDatabase();
                activity.chatDao.database
                        .delete("chat_list", "otherUid=?", new String[]{uid + ""});
                // The two bracketed terms match messages sent in either direction between the two
                // users.
                activity.chatDao.database
                        .delete("chat", "(sendUid=? and otherUid=?) or (otherUid=? and sendUid=?)", new String[]{uid + "", loginUid + "", uid + "", loginUid + ""});
                activity.chatDao.closeDatabase();
            }
            // The list is reloaded from the database rather than removed at position, so it
            // matches what was actually deleted.
            activity.chatList.clear();
            activity.chatList.addAll(activity.chatDao.queryChatList(activity.user.getUid()));
            activity.chatAdapter.notifyDataSetChanged();
        }
        else
        {
            ToastUtils.show(msg);
        }
    }
}
