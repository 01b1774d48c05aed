/*
 * On code 0, opens a GameDialog titled "Game" with the returned URL through the fragment's
 * showDialog, unless the activity has already saved its state. It then attaches a
 * WebGameDismissListener through which the dialog's later request callbacks reach this fragment. A
 * detached fragment makes the response do nothing, and other codes toast the server message.
 */
package com.live.fox.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.live.fox.ui.dialog.GameDialog;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

public final class GameUrlCallback extends JsonCallback<String> {

    public final DialogRegistry fragment;

    public GameUrlCallback(DialogRegistry fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, String obj) {
        final String gameUrl = (String) obj;
        if (!fragment.isAdded())
            return;
        if (gameUrl != null)
            LogUtils2.debug(gameUrl);
        if (code == 0) {
            final GameDialog gameDialog = new GameDialog();
            Bundle bundle = new Bundle();
            String title = "Game";
            bundle.putString("title", title);
            bundle.putString("url", gameUrl);
            gameDialog.setArguments(bundle);
            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            // After state is saved, the dialog is dropped without a message.
            if (!fragmentManager.isStateSaved()) {
                fragment.showDialog(gameDialog, "");
                gameDialog.listener = new WebGameDismissListener(this, gameDialog);
            }
        } else {
            ToastUtils.show(msg);
        }
    }
}
