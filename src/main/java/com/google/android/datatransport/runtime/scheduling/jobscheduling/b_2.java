package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Intent;
import android.view.View;

import com.live.fox.common.DismissOnFinishCallback;
import com.live.fox.common.LivePkViewListener;
import com.live.fox.common.WebGameDismissListener;
import com.live.fox.data.entity.Anchor;
import com.live.fox.data.entity.TeamInfo;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.dialog.ConfirmDialog;
import com.live.fox.ui.dialog.GameCoinChangeDialog;
import com.live.fox.ui.dialog.GameDialog;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.live.PlayLiveActivity;
import com.live.fox.ui.mine.activity.EditorNameActivity;
import com.live.fox.ui.mine.activity.NicknameCallback;
import com.live.fox.ui.mine.activity.RechargeNewActivity;
import com.live.fox.ui.usdthome.cp.CustomNumberDialog;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;
import com.live.fox.ui.usdthome.agent.AgentFragment;
import com.live.fox.ui.usdthome.agent.PhoneActivity;

import java.util.HashMap;

import app.http.RequestHelper;
import app.http.UserInfoRequest;

/**
 * The app's own listeners that R8 merged into one class; kind selects the step and what b and c
 * hold.
 */
public final class b_2 implements ConfirmDialog.ConfirmDialogListener, TipDialog.ButtonClickListener,
        CustomNumberDialog.ConfirmListener, GameCoinChangeDialog.TransferListener,
        com.live.fox.ui.usdthome.cp.ConfirmDialog.ConfirmListener {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int kind, Object b, Object c) {
        this.a = kind;
        this.b = b;
        this.c = c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onButtonClick(View view, ConfirmDialog dialog) {
        switch (a) {
            case 13: {
                // Leaving the room's game was confirmed: b is the game dialog's listener, c the
                // game dialog. The player is taken out of the game; the dialog closes once the
                // server confirms (DismissOnFinishCallback).
                dialog.dismiss();
                WebGameDismissListener listener = (WebGameDismissListener) b;
                User user = UserManager.getUser();
                if (user == null) {
                    ((GameDialog) c).dismiss();
                    return;
                }
                HashMap<String, Object> params = RequestHelper.buildParams();
                params.put("kickAll", Boolean.FALSE);
                params.put("text", "\u9000\u51fa");
                params.put("type", 1);
                params.put("uid", String.valueOf(user.getUid()));
                RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/pay-client/kickout"),
                        params, new DismissOnFinishCallback(listener));
                return;
            }
            case 15: {
                // New nickname confirmed (it may cost coins): b is the nickname screen, c the
                // trimmed nickname. NicknameCallback stores it and closes the screen.
                dialog.dismiss();
                EditorNameActivity activity = (EditorNameActivity) b;
                UserInfoRequest.modifyUserInfo(2, c,
                        new NicknameCallback(activity, UserManager.getUser(), (String) c));
                return;
            }
            case 17: {
                // Scratch-card recharge confirmed: b is the recharge screen, c the order params.
                dialog.dismiss();
                ((RechargeNewActivity) b).submitCardOrder((HashMap<String, Object>) c);
                return;
            }
            default:
                throw new IllegalStateException("b_2 kind " + a);
        }
    }

    @Override
    public void onButtonClick(View view, TipDialog dialog) {
        switch (a) {
            case 14: {
                // PK anchor list: going to the tapped anchor's room was confirmed. b is the room's
                // PK listener, c the anchor's TeamInfo.
                dialog.dismiss();
                LivePkViewListener listener = (LivePkViewListener) b;
                TeamInfo info = (TeamInfo) c;
                Anchor anchor = new Anchor();
                anchor.setAnchorId(info.getAnchorId());
                anchor.setLiveId(info.getLiveId());
                anchor.setNickname(info.getAnchorNickname());
                anchor.setAvatar(info.getAnchorAvatar());
                if (listener.fragment.handlesRoomSwitch) {
                    listener.fragment.switchToAnchor(anchor);
                } else if (listener.fragment.requireActivity() instanceof PlayLiveActivity) {
                    ((PlayLiveActivity) listener.fragment.requireActivity()).switchRoom(anchor, true);
                }
                return;
            }
            default:
                throw new IllegalStateException("b_2 kind " + a);
        }
    }

    @Override
    public void onConfirm(CustomNumberDialog dialog, String number) {
        switch (a) {
            case 19: {
                // Custom chip amount typed: b is the bet screen, which applies it (slot 7) when the
                // chip is confirmed; c is this dialog.
                ((LotteryBetActivity) b).setLastQuery(number);
                ((CustomNumberDialog) c).dismiss();
                return;
            }
            default:
                throw new IllegalStateException("b_2 kind " + a);
        }
    }

    @Override
    public void OnListener() {
        switch (a) {
            case 18: {
                // Agent application without a phone on the account: b is the AgentFragment, c this
                // dialog. Confirm goes to binding a phone first.
                AgentFragment fragment = (AgentFragment) b;
                ((com.live.fox.ui.usdthome.cp.ConfirmDialog) c).dismiss();
                fragment.startActivity(new Intent(fragment.activity, PhoneActivity.class));
                return;
            }
            default:
                throw new IllegalStateException("b_2 kind " + a);
        }
    }
}
