/*
 * Shows the private letters between the logged-in user and one other user passed in the starting
 * Intent, and sends, marks read and recalls them through server requests. onCreate checks both
 * users, wires the list, the send button and the editor action, then calls onRefresh, which posts
 * a mark-read request and calls reload. reload refills the letters list from BadgeDatabase and
 * tags each letter's layout by its sender. The adapter, the long-press handler and recall all
 * index that one letters list.
 */
package com.live.fox.ui.honelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.Letter;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.click.ClickDispatcher;
import app.click.SwitchClickListener;
import app.http.RequestHelper;
import app.listeners2.EditorActionListener;
import app.notice.ChatLayoutListener;
import app.notice.LetterRecallCallback;
import app.notice.LetterSendCallback;
import app.notice.MarkReadCallback;
import app.util.ApiConfig;
import storage.BadgeDatabase;

// 私信聊天: the letters with one other user, kept in BadgeDatabase
public class ChatActivity extends BaseHeadActivity {

    public RecyclerView recyclerView;
    public EditText messageEdit;
    public final ArrayList<Letter> letters = new ArrayList<>();
    public ChatAdapter adapter;
    public BadgeDatabase database;
    public User selfUser;
    public User otherUser;

    public static void start(Context context, User otherUser) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("otherUser", otherUser);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        otherUser = (User) getIntent().getSerializableExtra("otherUser");
        selfUser = UserManager.getUser();
        // If either user is missing, the screen ends before any view or request uses them, and the
        // return stops the rest of onCreate from running.
        if (otherUser == null || selfUser == null) {
            finish();
            return;
        }
        setTitleAndPadStatusBar(otherUser.getNickname(), true);
        database = BadgeDatabase.getInstance();

        recyclerView = findViewById(R.id.rv_chat);
        messageEdit = findViewById(R.id.et_message);
        TextView sendView = findViewById(R.id.tv_send);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same letters list that reload refills, so it must exist before
        // onRefresh calls notifyDataSetChanged.
        adapter = new ChatAdapter(letters, otherUser);
        recyclerView.setAdapter(adapter);
        // A long press on one of this user's own letters recalls it.
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> {
            // Letters sent by the other user are ignored, and returning false leaves the long
            // press unconsumed.
            if (letters.get(position).getSendUid() != selfUser.getUid()) {
                return false;
            }
            recall(position);
            return true;
        });
        recyclerView.addOnLayoutChangeListener(new ChatLayoutListener(this));

        sendView.setOnClickListener(this);
        messageEdit.setOnEditorActionListener(new EditorActionListener(1, this));
        headTitle.setOnClickListener(new SwitchClickListener(this, 20));
        headRightIcon.setVisibility(View.VISIBLE);
        headRightIcon.setOnClickListener(new ClickDispatcher(this, 25));

        onRefresh();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            sendMessage();
        }
    }

    /** Marks the conversation read on the server and shows the stored letters again. */
    public final void onRefresh() {
        String url = ApiConfig.getBaseUrl() + "/center-client/message/changeLetterStatusByOtherUid";
        HashMap<String, Object> params = RequestHelper.buildParams();
        List<Long> otherUids = new ArrayList<>();
        otherUids.add(otherUser.getUid());
        params.put("otherUidList", otherUids);
        params.put("status", 1);
        RequestHelper.postJson("", url, params, new MarkReadCallback(this));
        // The request is not awaited: reload runs right after posting and shows what the database
        // holds at that moment.
        reload();
    }

    /** Reads the letters with otherUser from the database; own letters take layout 1. */
    public final void reload() {
        letters.clear();
        // The database is asked for the letters between the two uids; clearing first stops a
        // reload from appending duplicates.
        letters.addAll(database.getLetters(otherUser.getUid(), selfUser.getUid()));
        for (Letter letter : letters) {
            // Layout 1 marks the viewer's own letters and 0 the other user's. For example, with a
            // self uid of 7, a letter whose sendUid is 7 gets 1.
            letter.setLayout(letter.getSendUid() == selfUser.getUid() ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
        // The target is itemCount minus one, the last index, so the newest stored letter comes
        // into view.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** Sends the typed text to otherUser; the field clears once the request is queued. */
    public final void sendMessage() {
        String content = messageEdit.getText().toString().trim();
        // Input that is empty after trimming, such as three spaces, sends nothing and leaves the
        // field as typed.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        String url = ApiConfig.getBaseUrl() + "/center-client/live/letter";
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("destUid", otherUser.getUid());
        params.put("content", content);
        // LetterSendCallback also receives the trimmed text, because the field is emptied before
        // any reply arrives.
        RequestHelper.postJson("", url, params, new LetterSendCallback(this, content));
        messageEdit.setText("");
    }

    /**
     * Recalls one letter by its id with status 2. The position passed to LetterRecallCallback
     * refers to the letters list as it stood at the long press.
     */
    private void recall(int position) {
        String url = ApiConfig.getBaseUrl() + "/center-client/message/changeLetterStatusById";
        HashMap<String, Object> params = RequestHelper.buildParams();
        List<Long> letterIds = new ArrayList<>();
        letterIds.add(letters.get(position).getLetterId());
        params.put("letterIdList", letterIds);
        params.put("status", 2);
        RequestHelper.postJson("", url, params, new LetterRecallCallback(this, position));
    }
}
