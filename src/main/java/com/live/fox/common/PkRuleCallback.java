/*
 * Shows the PK rules in a web dialog sized to the space below a given text view once the
 * configuration reply arrives. Loading is hidden when the request ends, on success or failure.
 */
package com.live.fox.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.live.fox.data.entity.PkNewConfig;
import com.live.fox.ui.dialog.WebDialog2;

import app.http.RequestHelper;
import app.screen.ScreenUtils;

public final class PkRuleCallback extends JsonCallback<PkNewConfig> {
    private final LivePkViewListener owner;
    private final View anchorView;

    public PkRuleCallback(LivePkViewListener owner, TextView anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.fragment.hideLoading();
    }

    @Override
    public final void onSuccess(int code, String msg, PkNewConfig data) {
        PkNewConfig result = data;
        // A failed check or a null config shows nothing.
        if (!RequestHelper.isSuccess(code, msg) || result == null) return;
        String text = result.getPkRule();
        int[] location = new int[2];
        // The dialog height is the screen height minus the view's top in window coordinates: a
        // 2340 px screen and a y of 1500 give 840.
        anchorView.getLocationInWindow(location);
        int y = location[1];
        WebDialog2 dialog = new WebDialog2();
        Bundle bundle = new Bundle();
        float screenHeight = ScreenUtils.getScreenHeight(CommonApp.instance);
        bundle.putFloat("height", screenHeight - y);
        bundle.putString("text", text);
        dialog.setArguments(bundle);
        dialog.show(owner.fragment.getChildFragmentManager(), "");
    }
}
