/*
 * Handles the reply to a request tied to a LianmaiPayDialog. Success closes the dialog. Code 4003
 * keeps it open and shows a custom dialog with the insufficientRecharge text. Any other failure
 * toasts the server message.
 */
package com.live.fox.ui.live;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o0_2;

import com.google.firebase.crashlytics.internal.send.a_2;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.dialog.DialogsKt;
import com.live.fox.utils.ToastUtils;

import app.http.RequestHelper;

public final class RechargeCallback extends JsonCallback<String> {

    public final LianmaiPayDialog dialog;

    public RechargeCallback(LianmaiPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int code, String msg, String data) {
        if (RequestHelper.isSuccess(code, msg)) {
            dialog.dismiss();
        } else if (code == 4003) {
            // The dialog may already be detached when the reply arrives, so both its context and
            // its activity are checked first. If either is null, a 4003 reply shows nothing.
            final Context context = dialog.getContext();
            if (context != null) {
                final FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    DialogsKt.showCustomDialog(activity, dialog.getString(R.string.insufficientRecharge),
                            "", "", new a_2(10),
                            new o0_2(context, 28), false, true);
                }
            }
        } else {
            ToastUtils.show(msg);
        }
    }
}
