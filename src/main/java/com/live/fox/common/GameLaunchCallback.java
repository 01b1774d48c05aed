/*
 * On code 0, reads "url" from the response JSON and launches it in the full-screen game web
 * activity, but only while the fragment is still attached. Malformed JSON toasts the parser's
 * message, and any other code toasts the server message.
 */
package com.live.fox.common;

import com.live.fox.ui.game.GameFullWebViewActivity;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.entity.WebGame;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameLaunchCallback extends JsonCallback<String> {

    public final DialogRegistry fragment;

    public GameLaunchCallback(DialogRegistry fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, String obj) {
        final String res = (String) obj;
        if (code == 0) {
            try {
                JSONObject jobj = new JSONObject(res);
                // optString does not throw on a missing key, so only malformed JSON reaches the
                // catch.
                String url = jobj.optString("url");
                LogUtils2.debug("url: " + url);
                final WebGame webGame = new WebGame(7, url, "");
                if (fragment.isAdded()) {
                    GameFullWebViewActivity.launch(fragment.requireActivity(), webGame);
                }
            } catch (JSONException jse) {
                ToastUtils.show(jse.getMessage());
            }
        } else {
            ToastUtils.show(msg);
        }
    }

}
