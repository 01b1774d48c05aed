/*
 * Sends every noble request as a JSON POST to the base URL plus the noble prefix and a path, then
 * hands the reply to the view. loadNoble fetches the noble. renewNoble and upgradeNoble share buy,
 * which on success calls loadNoble again so the view gets fresh data. updateNoble saves the three
 * hide flags. Each callback looks the view up again when its reply arrives instead of holding on
 * to it.
 */
package com.live.fox.common;

import com.live.fox.data.entity.Noble;
import com.live.fox.utils.ToastUtils;

import java.util.HashMap;

import app.http.RequestHelper;
import app.util.ApiConfig;
import contract.NobleMvpPresenter;
import contract.NobleView;
import mvp.BasePresenter;
import network.result.HttpResult;

/**
 * Presenter of the noble screens: loads the user's noble, buys (renew, upgrade) with the balance
 * and saves the hide switches. The view is dropped by the MVP base when the screen is destroyed,
 * so a late answer finds no view and is ignored.
 */
public final class NoblePresenter extends BasePresenter implements NobleMvpPresenter {
    /**
     * Prefix between the base URL and each action path, e.g. "/renew" is posted to the base URL
     * followed by "/center-client/noble/renew".
     */
    static final String NOBLE = "/center-client/noble";

    public NoblePresenter(NobleView view) {
        super(view);
    }

    /**
     * instanceof is false for null, so this returns null both when no view is attached and when
     * the view is not a NobleView.
     */
    private NobleView nobleView() {
        return view instanceof NobleView ? (NobleView) view : null;
    }

    @Override
    public void loadNoble() {
        post("/info", RequestHelper.buildParams(), new JsonCallback<Noble>() {
            @Override
            public void onSuccess(int code, String msg, Noble data) {
                NobleView v = nobleView();
                if (v == null) return;
                // Only code 0 passes the noble to the view; any other code only shows the reply's
                // message as a toast.
                if (code == 0) {
                    v.onNobleLoaded(data);
                } else {
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onError(HttpResult result) {
                // Runs JsonCallback's own error handling first, then tells the view the load
                // failed.
                super.onError(result);
                NobleView v = nobleView();
                if (v != null) v.onLoadFailed();
            }
        });
    }

    @Override
    public void showVipList() {
        // No separate list request: showing the list reloads the same noble info.
        loadNoble();
    }

    @Override
    public void renewNoble(int level) {
        buy("/renew", level);
    }

    @Override
    public void upgradeNoble(int level) {
        buy("/upgrade", level);
    }

    /**
     * Shared by renew and upgrade: the base params plus the chosen level, posted to the given
     * path.
     */
    private void buy(String path, int level) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("level", level);
        post(path, params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                NobleView v = nobleView();
                if (v == null) return;
                // The message is toasted before the code is checked, so it shows on success and
                // failure alike.
                ToastUtils.showShort(msg);
                if (code == 0) {
                    loadNoble();
                } else {
                    v.onRequestFailed();
                }
            }
        });
    }

    @Override
    public void updateNoble(Noble noble) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        // All three flags are sent on every save, taken from the given Noble, so the server always
        // receives the whole set.
        params.put("roomHide", noble.getRoomHide());
        params.put("chatHide", noble.getChatHide());
        params.put("rankHide", noble.getRankHide());
        post("/update", params, new JsonCallback<String>() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                NobleView v = nobleView();
                if (v == null) return;
                if (code == 0) {
                    // Success only tells the view that the hide status changed; unlike buy,
                    // nothing is reloaded.
                    v.onHideStatusChanged();
                } else {
                    ToastUtils.showShort(msg);
                    v.onRequestFailed();
                }
            }
        });
    }

    private static <T> void post(String path, HashMap<String, Object> params, JsonCallback<T> callback) {
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + NOBLE + path, params, callback);
    }
}
