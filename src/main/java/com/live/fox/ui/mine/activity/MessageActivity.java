/*
 * Lists the logged-in user's stored conversations under two fixed notice entries. The adapter
 * holds the activity's own chatList object, so onResume refreshes the rows by clearing and
 * refilling that list from ChatDao and then calling notifyDataSetChanged. A row tap reaches the
 * SwitchCallbackListener set as the adapter's listener. A confirmed long press posts a status
 * change for that conversation's other uid and leaves the local update to DeleteChatCallback.
 */
package com.live.fox.ui.mine.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.LetterList;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.SwitchCallbackListener;
import com.live.fox.ui.login.ClickRouter;
import com.live.fox.utils.DateUtils;
import com.live.fox.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.click.SwitchClickListener;
import app.http.RequestHelper;
import app.util.ApiConfig;
import loadmore.LoadMoreListener;
import storage.ChatDao;

// 消息: the system and official notice entries, then the stored conversations
public class MessageActivity extends BaseHeadActivity {

    public User user;
    public final ArrayList<LetterList> chatList = new ArrayList<>();
    public ChatDao chatDao;
    public MessageListAdapter chatAdapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        setTitleAndPadStatusBar(getString(R.string.msg_title), true);
        user = UserManager.getUser();
        // Finishing returns before chatDao is set, and onResume tests chatDao, so user.getUid() is
        // never reached with a null user.
        if (user == null) {
            finish();
            return;
        }
        chatDao = new ChatDao();

        findViewById(R.id.layout_sys_notice).setOnClickListener(new ClickRouter(this, 2));
        findViewById(R.id.layout_gf_notice).setOnClickListener(new SwitchClickListener(this, 26));

        RecyclerView recyclerView = findViewById(R.id.rv_chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatAdapter = new MessageListAdapter(this);
        chatAdapter.listener = new SwitchCallbackListener(this, 0);
        recyclerView.setAdapter(chatAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (chatDao != null) {
            chatList.clear();
            // Every resume replaces the whole list, so the rows show the stored state at the
            // moment the screen returns, in the order queryChatList gives.
            chatList.addAll(chatDao.queryChatList(user.getUid()));
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The conversation rows (item_chatlist). A tap goes to listener; a long press asks whether to
     * delete the conversation, on the server first and then, in DeleteChatCallback, locally.
     */
    public static final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MessageActivity activity;
        public final List<LetterList> data;
        public LoadMoreListener listener;

        public MessageListAdapter(MessageActivity activity) {
            this.activity = activity;
            // The same list object, not a copy: changes made to activity.chatList are what
            // getItemCount and onBindViewHolder read.
            this.data = activity.chatList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatlist, parent, false);
            // An empty anonymous subclass, since ViewHolder is abstract; the row views are looked
            // up again on every bind.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LetterList item = data.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_nickname)).setText(item.getNickname());
            ((TextView) view.findViewById(R.id.tv_content)).setText(item.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtils.formatTimestamp(item.getTimestamp()));
            TextView unread = view.findViewById(R.id.tv_unreadmsg);
            int unReadCount = item.getUnReadCount();
            // A count of 0 or less hides the badge, 1 to 99 shows the number, and 100 or more
            // shows 99+; for example, 150 gives 99+.
            if (unReadCount <= 0) {
                unread.setVisibility(View.GONE);
            } else {
                unread.setVisibility(View.VISIBLE);
                unread.setText(unReadCount <= 99 ? unReadCount + "" : "99+");
            }
            ImageLoader.loadImage(activity, item.getAvatar(), (ImageView) view.findViewById(R.id.message_avatar));
            // listener is read at click time, and the position is the holder's current one rather
            // than the bind-time position, so rows moved by later changes still report where they
            // are.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            view.setOnLongClickListener(v -> {
                // Taken when the long press starts and passed to delete only if the user confirms.
                int index = holder.getAdapterPosition();
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.msg_delete_chat)
                        .setPositiveButton(R.string.msg_delete, (dialog, which) -> delete(index))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private void delete(int position) {
            String url = ApiConfig.getBaseUrl() + "/center-client/message/changeLetterStatusByOtherUid";
            HashMap<String, Object> params = RequestHelper.buildParams();
            List<Long> otherUids = new ArrayList<>();
            // One conversation per request, wrapped in a list for the otherUidList parameter.
            otherUids.add(data.get(position).getOtherUid());
            params.put("otherUidList", otherUids);
            params.put("status", 2);
            RequestHelper.postJson("", url, params, new DeleteChatCallback(this, position));
        }
    }
}
