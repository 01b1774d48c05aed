/*
 * Completes the sending of a text letter in ChatActivity. On success the server result becomes the
 * new letter's id, and a Letter is built locally from the self user's profile, the other user's
 * uid and the sent content. The letter is stored in the local database, the conversation entry is
 * updated, and the letter is appended to the adapter with the list scrolled to the end. A non-zero
 * code or a null result shows the server message.
 */
package app.notice;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class LetterSendCallback
extends JsonCallback<Integer> {
public final ChatActivity activity;
public final String content;

public LetterSendCallback(ChatActivity chatActivity, String content) {
    super();
    this.activity = chatActivity;
    this.content = content;
}

@Override // com.live.fox.common.JsonCallback
public final void onSuccess(int code, String message, Integer result) {
    // The raw response is logged only when a result is present, as the code, the message and the
    // JSON result joined by commas.
    if (result != null) {
        StringBuilder builder = new StringBuilder();
        builder.append(code);
        builder.append(",");
        builder.append(message);
        builder.append(",");
        builder.append(new Gson().toJson(result));
        LogUtils2.log(builder.toString());
    }
    if (code == 0 && result != null) {
        // The null check above covers this unboxing.
        int letterId = result;
        ChatActivity chatActivity = this.activity;
        String text = this.content;
        Letter letter = new Letter();
        letter.setLetterId(letterId);
        letter.setSendUid(Long.parseLong("" + chatActivity.selfUser.getUid()));
        letter.setOtherUid(Long.parseLong("" + chatActivity.otherUser.getUid()));
        letter.setLayout(1);
        letter.setAvatar(chatActivity.selfUser.getAvatar());
        letter.setContent(text);
        letter.setNickname(chatActivity.selfUser.getNickname());
        letter.setSex(chatActivity.selfUser.getSex());
        letter.setType(2);
        letter.setUserLevel(chatActivity.selfUser.getUserLevel());
        letter.setTimestamp(System.currentTimeMillis());
        String json = new Gson().toJson(letter);
        LogUtils2.log(json);
        chatActivity.database.insertLetter(letter);
        chatActivity.database.updateChatList(chatActivity.otherUser, chatActivity.selfUser.getUid(), letter.getLetterId(), letter.getContent(), letter.getTimestamp(), true);
        chatActivity.adapter.addData(letter);
        chatActivity.recyclerView.scrollToPosition(chatActivity.adapter.getItemCount() - 1);
    } else {
        ToastUtils.show(message);
    }
}
}
