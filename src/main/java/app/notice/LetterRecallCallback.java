/*
 * Finishes the recall of the letter at a given position in ChatActivity once the server reports
 * success. It deletes that letter from the local chat table and rewrites the conversation preview
 * when the recalled letter was the last one. It then reloads the activity's letter list from the
 * database and refreshes the adapter. A non-zero code only shows the server's message.
 */
package app.notice;

import android.content.ContentValues;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.ToastUtils;

import storage.BadgeDatabase;

import java.util.ArrayList;

public final class LetterRecallCallback
extends JsonCallback<Integer> {
public final ChatActivity activity;
public final int position;

public LetterRecallCallback(ChatActivity chatActivity, int position) {
    super();
    this.activity = chatActivity;
    this.position = position;
}

@Override // com.live.fox.common.JsonCallback
public final void onSuccess(int code, String message, Integer result) {
    if (code == 0) {
        ChatActivity chatActivity = this.activity;
        BadgeDatabase badgeDatabase = chatActivity.database;
        ArrayList<Letter> letters = chatActivity.letters;
        int index = this.position;
        // The letter's ids are read before anything changes, because the list is cleared and
        // reloaded further down and the position would no longer match.
        long otherUid = letters.get(index).getOtherUid();
        long sendUid = letters.get(index).getSendUid();
        long letterId = letters.get(index).getLetterId();
        boolean isLast = index == chatActivity.adapter.getItemCount() - 1;
        boolean isMine = letters.get(index).getSendUid() == chatActivity.selfUser.getUid();
        badgeDatabase.open();
        String[] chatArgs = new String[]{String.valueOf(letterId), String.valueOf(otherUid), String.valueOf(sendUid)};
        badgeDatabase.db.delete("chat", "letterId=? and otherUid=? and sendUid=?", chatArgs);
        if (isLast) {
            // The recalled letter was the newest one, so the conversation preview changes too
            ContentValues contentValues;
            // The chat_list row is keyed by the other party: if the self user sent the letter,
            // that is otherUid; otherwise it is the sender's uid.
            long listUid = isMine ? otherUid : sendUid;
            String[] listArgs = new String[]{String.valueOf(listUid)};
            contentValues = new ContentValues();
            contentValues.put("content", "Bạn đã thu hồi một tin nhắn");
            badgeDatabase.db.update("chat_list", contentValues, "otherUid=?", listArgs);
        }
        badgeDatabase.close();
        letters.clear();
        letters.addAll(chatActivity.database.getLetters(chatActivity.otherUser.getUid(), chatActivity.selfUser.getUid()));
        for (int i = 0; i < letters.size(); i++) {
            Letter letter = letters.get(i);
            // Layout 1 marks letters sent by the self user, and layout 0 marks letters from the
            // other party.
            letter.setLayout(letter.getSendUid() == chatActivity.selfUser.getUid() ? 1 : 0);
        }
        chatActivity.adapter.notifyDataSetChanged();
        chatActivity.recyclerView.scrollToPosition(chatActivity.adapter.getItemCount() - 1);
    } else {
        ToastUtils.show(message);
    }
}
}
