/*
 * Watches the chat screen's layout, and whenever the bottom edge moves up it posts a task built
 * from the ChatActivity to that activity's RecyclerView. Posting makes the task run later on the
 * view's message queue rather than inside the layout callback.
 */
package app.notice;

import android.view.View;

import com.live.fox.ui.honelive.ChatActivity;

public final class ChatLayoutListener
implements View.OnLayoutChangeListener {

public final ChatActivity activity;

public ChatLayoutListener(ChatActivity chatActivity) {
    this.activity = chatActivity;
}

@Override
public final void onLayoutChange(View view, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {

    ChatActivity chatActivity = this.activity;
    // The bottom edge moved up, e.g. when the soft keyboard opens
    if (b < oldb) {
        chatActivity.recyclerView.post(new androidx.activity.b_2(chatActivity, 28));
    }
}
}
