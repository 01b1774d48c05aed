/*
 * onCreate copies the card user and the room context from the arguments into fields.
 * onCreateDialog builds the bottom dialog, fills it from the user, and hides follow, letter and
 * manage on one's own card. Taps go through onClick, which follows, opens a letter dialog or shows
 * a popup menu whose listener calls back into mute, kickOut, updateBadge, block and report. The
 * room actions share manage, which posts liveId, anchorId and the target uid to a path, and
 * resultCallback, which shows the server's message and closes the card on success.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.ChatSpanUtils;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.SpanUtils;
import com.live.fox.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.http.RequestHelper;
import app.ui.report.ReportDialog;

/**
 * A user's card in the live room (CardUserCallback fills the arguments): avatar, name, level and
 * badges, follow and private letter; the anchor and room managers get a manage menu (mute, kick
 * out, badge, report: ManageMenuListener 0), everyone else a block menu (ManageMenuListener 1).
 */
public class UserCardDialog extends DialogFragment implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /** Badge 5 marks a room manager; updateBadge sets or clears it. */
    private static final int MANAGER_BADGE = 5;

    public User cardUser;
    /**
     * True from onCreateDialog until onDismiss.
     */
    public boolean isShowing = false;
    public boolean isLianMai = false;
    public boolean isAfterApi = false;
    public long liveId;
    public long anchorId;
    /**
     * Together with myIsRoomManager, this decides which menu showMenu builds. getBoolean gives
     * false for a missing key, so without arguments the user only gets the block menu.
     */
    public boolean myIsAnchor = false;
    public boolean myIsRoomManager = false;

    /**
     * Kept so the follow callback can hide the button after a successful follow.
     */
    private TextView followText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set, so a card must always be created
        // with them.
        Bundle args = requireArguments();
        cardUser = (User) args.getSerializable("cardUser");
        isLianMai = args.getBoolean("isLianMai");
        isAfterApi = args.getBoolean("isAfterApi");
        // getLong gives 0 for a missing key. These two ids go into every request that manage
        // sends.
        liveId = args.getLong("liveId");
        anchorId = args.getLong("anchorId");
        myIsAnchor = args.getBoolean("myIsAnchor");
        myIsRoomManager = args.getBoolean("myIsRoomManager");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_user_card);
        dialog.setCanceledOnTouchOutside(true);
        isShowing = true;

        ImageView avatar = dialog.findViewById(R.id.iv_card_avatar);
        TextView name = dialog.findViewById(R.id.tv_card_name);
        TextView id = dialog.findViewById(R.id.tv_card_id);
        TextView tags = dialog.findViewById(R.id.tv_card_tags);
        followText = dialog.findViewById(R.id.tv_card_follow);
        View letter = dialog.findViewById(R.id.tv_card_letter);
        View manage = dialog.findViewById(R.id.tv_card_manage);

        ImageLoader.loadAvatar(requireContext(), cardUser.getAvatar(), avatar);
        name.setText(cardUser.getNickname());
        // Shows the vip uid when the user has one and the numeric uid otherwise, for example
        // ID:12345.
        id.setText("ID:" + (cardUser.getVipUid() != null ? cardUser.getVipUid() : String.valueOf(cardUser.getUid())));
        SpanUtils span = new SpanUtils();
        ChatSpanUtils.appendLevel(span, cardUser.getUserLevel(), requireContext());
        ChatSpanUtils.appendUserTags(span, cardUser, requireContext());
        ChatSpanUtils.appendBadges(span, cardUser.getBadgeList());
        tags.setText(span.create());

        // No follow, letter or menu on one's own card.
        boolean isMe = UserManager.getUser() != null && UserManager.getUser().getUid() == cardUser.getUid();
        // With no logged-in user isMe is false, so all three controls are shown.
        int others = isMe ? View.GONE : View.VISIBLE;
        followText.setVisibility(others);
        letter.setVisibility(others);
        manage.setVisibility(others);
        followText.setOnClickListener(this);
        letter.setOnClickListener(this);
        manage.setOnClickListener(this);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cleared here, so isShowing turns false on every dismissal, whether by a button, an
        // outside tap or back.
        isShowing = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_card_follow) {
            follow();
        } else if (id == R.id.tv_card_letter) {
            LetterDialogFragment letter = new LetterDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("otherUser", cardUser);
            letter.setArguments(bundle);
            letter.show(getParentFragmentManager(), "LetterDialogFragment");
            // The card closes right after the letter dialog is shown in the same parent fragment
            // manager.
            dismiss();
        } else if (id == R.id.tv_card_manage) {
            showMenu(v);
        }
    }

    /** The anchor and room managers manage the user; anyone else may only block. */
    private void showMenu(View anchorView) {
        PopupMenu popup = new PopupMenu(requireContext(), anchorView);
        Menu menu = popup.getMenu();
        if (myIsAnchor || myIsRoomManager) {
            // The manage menu uses item ids 1, 2, 3 and 4. Item 3 is added only for the anchor, so
            // a room manager's menu has ids 1, 2 and 4.
            menu.add(0, 1, 0, R.string.card_mute);
            menu.add(0, 2, 0, R.string.card_kick_out);
            if (myIsAnchor) {
                // The label follows the current badge list: when the list already holds 5, the
                // item offers to remove the role.
                boolean isManager = cardUser.getBadgeList() != null && cardUser.getBadgeList().contains(MANAGER_BADGE);
                menu.add(0, 3, 0, isManager ? R.string.card_unset_manager : R.string.card_set_manager);
            }
            menu.add(0, 4, 0, R.string.card_report);
            popup.setOnMenuItemClickListener(new ManageMenuListener(this, 0));
        } else {
            // The block menu reuses ids 1 and 2. Only the listener's kind 1 tells them apart from
            // mute and kick.
            menu.add(0, 1, 0, R.string.card_block);
            menu.add(0, 2, 0, R.string.card_block_room);
            popup.setOnMenuItemClickListener(new ManageMenuListener(this, 1));
        }
        popup.show();
    }

    private void follow() {
        HashMap<String, Object> params = RequestHelper.buildParams();
        // This request always follows, never unfollows. On success the button is hidden, so the
        // card no longer offers to follow.
        params.put("targetId", cardUser.getUid());
        params.put("isFollow", true);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/live/follow"),
                params, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 0) {
                            ToastUtils.showSuccess(getString(R.string.successFocus));
                            // Guarded because the field is assigned only in onCreateDialog.
                            if (followText != null) followText.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showError(msg);
                        }
                    }
                });
    }

    /** Silences the user in this room. */
    public void mute() {
        manage("/live-client/live/room/manage/mute", null);
    }

    /** Puts the user out of this room. */
    public void kickOut() {
        manage("/live-client/live/room/manage/kick", null);
    }

    /** Makes the user a room manager (badge 5) when set is true, otherwise takes it away. */
    public void updateBadge(boolean set) {
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("isSet", set);
        manage("/live-client/live/room/manage/badge", extra);
        // The local list is copied and changed as soon as the request is sent, without waiting for
        // its result, so the next showMenu labels item 3 by the requested state. For example, [2]
        // with set true becomes [2, 5], and [5, 2] with set false becomes [2].
        List<Integer> badges = cardUser.getBadgeList() == null ? new ArrayList<>() : new ArrayList<>(cardUser.getBadgeList());
        if (set) {
            // The contains check keeps 5 from being added twice.
            if (!badges.contains(MANAGER_BADGE)) badges.add(MANAGER_BADGE);
        } else {
            // remove with an Integer object removes the value 5, not the element at index 5.
            badges.remove(Integer.valueOf(MANAGER_BADGE));
        }
        cardUser.setBadgeList(badges);
    }

    /** type 1 blocks the user everywhere (blacklist), 2 only hides their chat in this room. */
    public void block(int type) {
        // Type 1 posts the uid to the account-wide reject path. Any other type goes through manage
        // with the room's ids.
        if (type == 1) {
            HashMap<String, Object> params = RequestHelper.buildParams();
            params.put("uid", cardUser.getUid());
            params.put("isReject", true);
            RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/sys/user/reject"),
                    params, resultCallback());
        } else {
            manage("/live-client/live/room/manage/block", null);
        }
    }

    public void report() {
        ReportDialog dialog = new ReportDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", cardUser.getUid());
        bundle.putString("userName", cardUser.getNickname());
        dialog.setArguments(bundle);
        dialog.show(getParentFragmentManager(), "ReportDialog");
        // The card closes once the report dialog is shown in the parent fragment manager.
        dismiss();
    }

    /**
     * Every room action sends liveId, anchorId and targetId. The extra entries are merged last, so
     * a key in extra would replace one of these three.
     */
    private void manage(String path, HashMap<String, Object> extra) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("liveId", liveId);
        params.put("anchorId", anchorId);
        params.put("targetId", cardUser.getUid());
        if (extra != null) params.putAll(extra);
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), path), params, resultCallback());
    }

    /**
     * Each request gets a new callback. On code 0 it shows the server's message as a success and
     * closes the card only while the fragment is still added; any other code shows the message as
     * an error.
     */
    private JsonCallback<String> resultCallback() {
        return new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 0) {
                    ToastUtils.showSuccess(msg);
                    if (isAdded()) dismiss();
                } else {
                    ToastUtils.showError(msg);
                }
            }
        };
    }
}
