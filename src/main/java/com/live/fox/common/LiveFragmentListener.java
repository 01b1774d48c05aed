/*
 * Routes several events to the registry fragment: chat text to send, load-more on the audience
 * list, the permission result and a tip dialog button. Only the permission result branches. A full
 * grant marks permissions as granted and starts the live room; otherwise a blocking alert is
 * shown.
 */
package com.live.fox.common;

import android.app.AlertDialog;
import android.view.View;

import com.live.fox.R;
import com.live.fox.ui.dialog.TipDialog;
import com.live.fox.ui.view.ChatPanelView;

import java.util.ArrayList;

import app.callbacks.ResultCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class LiveFragmentListener implements CommonLotteryDialog.LotteryDialogListener,
        ChatPanelView.ChatPanelListener, OnLoadMoreListener, TipDialog.ButtonClickListener, ResultCallback {
    public final DialogRegistry fragment;

    public LiveFragmentListener(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSend(String message) {
        fragment.sendChatMsg(message);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        fragment.refreshAudience();
    }

    @Override
    public final void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList) {
        DialogRegistry instance = fragment;
        if (allGranted) {
            instance.permissionGranted = true;
            instance.startLiveRoom();
        } else {
            // The alert cannot be cancelled, so the user must press its one button, whose listener
            // (index 0) does nothing beyond closing it; permissionGranted stays unchanged.
            new AlertDialog.Builder(instance.requireActivity()).setCancelable(false).setMessage(instance.getString(R.string.permitionRun)).setPositiveButton(instance.getString(R.string.see), new DialogClickListener(0)).show();
        }
    }

    @Override
    public final void onButtonClick(View view, TipDialog dialog) {
        // Any button of the tip dialog sets the skip flag, because the view argument is not
        // examined.
        fragment.skipPermissionCheck = true;
        dialog.dismiss();
    }
}
