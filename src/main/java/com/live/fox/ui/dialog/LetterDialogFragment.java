/*
 * Runs a private message conversation with one other user inside a bottom sheet. The other user
 * comes from the arguments. On creation the dialog posts a status change for that user's letters
 * and then loads the newest page through loadLetters. Older pages are fetched by a time cursor and
 * inserted at the top. Sent messages go through SendLetterCallback, which appends them to the
 * shared messages list once the server accepts them.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.honelive.ChatDetailAdapter;
import com.live.fox.ui.honelive.WrapContentLinearLayoutManager;
import com.live.fox.utils.LogUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.http.RequestHelper;
import app.util.ApiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.kotlin.code.entity.UserLetterInfo;

public class LetterDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public TextView nameText;
    public EditText inputEdit;
    public User otherUser;
    /**
     * Set when the dialog is built and cleared in onDismiss.
     */
    public boolean isShowing = false;
    public SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared by the chat adapter and SendLetterCallback; older pages are inserted at
     * index 0 and new letters are appended.
     */
    public ArrayList messages;
    public ChatDetailAdapter chatAdapter;
    /**
     * Null until the first page arrives, which marks that load as the initial one; afterwards it
     * holds the send time of the first letter in the latest page.
     */
    public Long sendTimeCursor = null;
    public RecyclerView letterList;

    @Override
    public void onClick(View v) {
        // Quick repeated taps are dropped, which also keeps a double tap from sending the same
        // text twice.
        if (ApiConfig.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_send) {
            String directMessage = inputEdit.getText().toString().trim();
            if (TextUtils.isEmpty(directMessage)) {
                return;
            }

            String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/live/letter");
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("destUid", otherUser.getUid());
            params.put("content", directMessage);
            // The text travels with the callback so it can be shown locally once the server
            // answers with code 0.
            RequestHelper.postJson("", url, params, new SendLetterCallback(this, directMessage));
            // Cleared right after posting, before any response arrives, so a failed send still
            // leaves the input empty.
            inputEdit.setText("");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            otherUser = (User)arguments.getSerializable("otherUser");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_liveroom_letter);
        dialog.setCanceledOnTouchOutside(true);

        isShowing = true;

        UserManager.getInstance().getClass();
        UserManager.getUser();
        LogUtils2.log(new Gson().toJson(otherUser));

        nameText = (TextView)dialog.findViewById(R.id.tv_name);
        inputEdit = (EditText)dialog.findViewById(R.id.et_);
        letterList = (RecyclerView) dialog.findViewById(R.id.rv_letter);
        nameText.setText(otherUser.getNickname());

        refreshLayout = dialog.findViewById(R.id.chatRefreshLayout);
        // Load-more stays off, so the refresh gesture is the only paging control, and loadLetters
        // finishes it after each page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new androidx.fragment.app.o0_2(this, 17));
        (dialog.findViewById(R.id.tv_send)).setOnClickListener(this);
        (dialog.findViewById(R.id.iv_close)).setOnClickListener(this);
        if (otherUser != null) {

            long otherUid = otherUser.getUid();
            String url = android.support.v4.media.d_2.n(new StringBuilder(),
                    "/center-client/message/changeLetterStatusByOtherUid");
            HashMap<String, Object> params = RequestHelper.buildParams();
            List<Long> otherUids = new ArrayList<>();
            otherUids.add(otherUid);
            params.put("otherUidList", otherUids);
            // The endpoint takes a list of uids, so the single uid is wrapped in a one-item list.
            params.put("status", 1);

            RequestHelper.postJson("", url, params, new VoidJsonCallback());
        }

        WrapContentLinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getActivity());
        letterList.setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        chatAdapter = new ChatDetailAdapter(messages);
        letterList.setAdapter(chatAdapter);
        // Runs only after the adapter is attached, because the response writes into messages and
        // chatAdapter.
        loadLetters();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setGravity(80);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    /**
     * Fetches one page of letters with the other user, passing sendTimeCursor as sendTime. The
     * cursor is copied before the request, but the callback reads the field again when the reply
     * arrives to decide between appending and prepending.
     */
    public final void loadLetters() {

        long uid = otherUser.getUid();
        Long sendTime = sendTimeCursor;
        JsonCallback<List<UserLetterInfo>> callback = new JsonCallback<List<UserLetterInfo>>() {
            @Override
            public void onSuccess(int code, String message, List<UserLetterInfo> letters) {
                if (code == 0) {
                    if (letters != null && !letters.isEmpty()) {
                        if (sendTimeCursor == null) {
                            messages.addAll(letters);
                            chatAdapter.notifyDataSetChanged();
                            // The first page scrolls to its last item, so the newest letter is
                            // visible: with 3 letters it scrolls to position 2.
                            letterList.scrollToPosition(messages.size() - 1);
                        } else {
                            messages.addAll(0, letters);
                            chatAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        }
                        // a full page means older letters may remain
                        refreshLayout.setEnableRefresh(letters.size() == 20);
                        // Index 0 of this page becomes the sendTime sent on the next call.
                        sendTimeCursor = letters.get(0).getSendTime();
                    } else {
                        // An empty page ends paging: the spinner stops and refresh is turned off.
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableRefresh(false);
                    }
                } else {
                    // On an error code only the spinner stops, and refresh stays enabled so the
                    // user can try again.
                    refreshLayout.finishRefresh();
                }

            }
        };
        String url = android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/message/getUserLetterInfo");
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("otherUid", uid);
        params.put("sendTime", sendTime);
        RequestHelper.postJson("", url, params, callback);
    }
}
