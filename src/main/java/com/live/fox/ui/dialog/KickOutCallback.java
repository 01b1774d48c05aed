/*
 * Handles results from GameDialog's JS bridge. Every result is logged. Result 666, with a listener
 * set, dismisses that listener's dialog. For a logged-in user it then also posts a kick-out
 * request, whose reply goes to DismissOnFinishCallback.
 */
package com.live.fox.ui.dialog;

import app.http.RequestHelper;
import app.listeners2.LogMessageUtil;
import app.webview.JsBridge;

import com.live.fox.common.DismissOnFinishCallback;
import com.live.fox.common.WebGameDismissListener;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.LogUtils2;

import java.util.HashMap;

public final class KickOutCallback implements JsBridge.JsCallback {

    public final GameDialog dialog;

    public KickOutCallback(GameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onResult(int i, String s) {
        LogUtils2.log(LogMessageUtil.buildMessage("isLoadFinish，", i, "，", s));
        if (i == 666) {
            GameDialog.GameListener listener = dialog.listener;
            if (listener != null) {
                // The listener is cast without a check, so any GameListener other than
                // WebGameDismissListener throws ClassCastException here.
                WebGameDismissListener dismissListener = (WebGameDismissListener) listener;
                dismissListener.dialog.dismiss();
                UserManager.getInstance();
                User user = UserManager.getUser();
                // With no user, the dialog is still dismissed but no request is sent.
                if (user != null) {
                    String uid = String.valueOf(user.getUid());
                    DismissOnFinishCallback callback = new DismissOnFinishCallback(dismissListener);
                    String url = android.support.v4.media.d_2.n(new StringBuilder(), "/pay-client/kickout");
                    HashMap<String, Object> params = RequestHelper.buildParams();
                    // Targets this uid only, with type 1 and the fixed text; the uid is sent as a
                    // string.
                    params.put("kickAll", Boolean.FALSE);
                    params.put("text", "\u9000\u51fa");
                    params.put("type", 1);
                    params.put("uid", uid);
                    RequestHelper.postJson("", url, params, callback);
                }
            }
        }
    }
}
