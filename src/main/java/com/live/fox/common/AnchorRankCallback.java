/*
 * Handles the anchor ranking reply by opening a ranking dialog in the fragment reached through the
 * PK listener, passing the anchor name and the list as arguments. Whatever the outcome, onFinish
 * hides the loading view and schedules a delayed task on that fragment's main handler.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.PkNewRank;
import com.live.fox.ui.live.UserRankDialog;

import java.util.ArrayList;

import app.http.RequestHelper;
import app.listeners.DispatchingListener;

public final class AnchorRankCallback extends JsonCallback<ArrayList<PkNewRank>> {
    public final LivePkViewListener owner;
    private final String anchorName;

    public AnchorRankCallback(LivePkViewListener owner, String anchorName) {
        this.owner = owner;
        this.anchorName = anchorName;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.fragment.hideLoading();
        // Runs 500 ms after the request ends, on success and failure alike, through the fragment's
        // main handler.
        owner.fragment.mainHandler.postDelayed(new androidx.activity.b_2(this, 21), 500L);
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<PkNewRank> data) {
        ArrayList<PkNewRank> result = data;
        // A failed check or a null list opens no dialog, but an empty list still opens one.
        if (!RequestHelper.isSuccess(code, msg) || result == null) {
            return;
        }
        UserRankDialog userRankDialog = new UserRankDialog();
        userRankDialog.setListener(new DispatchingListener(this, 13));
        Bundle bundle = new Bundle();
        bundle.putString("anchorName", anchorName);
        bundle.putSerializable("userRank", result);
        userRankDialog.setArguments(bundle);
        userRankDialog.show(owner.fragment.getChildFragmentManager(), "");
    }
}
