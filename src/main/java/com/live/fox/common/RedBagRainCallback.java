/*
 * Turns the red-bag-rain reply into a status dialog: code 0 passes status 3 and the amount, and
 * any other code passes the server message. The dialog is stored on the registry fragment before
 * the attachment check, so it is kept even when it cannot be shown.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.response.RedBagRainGetBean;
import com.live.fox.ui.dialog.RedBagRainStatusDialog;

public final class RedBagRainCallback extends JsonCallback<RedBagRainGetBean> {
    private final DialogRegistry fragment;

    public RedBagRainCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, RedBagRainGetBean data) {
        RedBagRainGetBean result = (RedBagRainGetBean) data;
        if (code == 0) {
            double money = result.getMoney();
            RedBagRainStatusDialog dialog = new RedBagRainStatusDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("activityStatus", 3);
            bundle.putDouble("money", money);
            dialog.setArguments(bundle);
            fragment.redBagStatusDialog = dialog;
        } else {
            RedBagRainStatusDialog dialog = new RedBagRainStatusDialog();
            Bundle bundle = new Bundle();
            bundle.putString("activityStatusStr", msg);
            dialog.setArguments(bundle);
            fragment.redBagStatusDialog = dialog;
        }
        // Showing needs the child fragment manager of an attached fragment, so when detached the
        // stored dialog is not shown.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.redBagStatusDialog.show(fragment.getChildFragmentManager(), "RedBagRainStatusDialog");
    }
}
