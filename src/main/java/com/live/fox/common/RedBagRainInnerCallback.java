/*
 * Builds the same status dialog as RedBagRainCallback, but reaches the fragment through a
 * RedBagRainHolder's registry. Here the attachment check comes first, so a detached fragment gets
 * no dialog built, stored or shown.
 */
package com.live.fox.common;

import android.os.Bundle;

import com.live.fox.data.entity.response.RedBagRainGetBean;
import com.live.fox.ui.dialog.RedBagRainStatusDialog;

public final class RedBagRainInnerCallback extends JsonCallback<RedBagRainGetBean> {
    private final DialogRegistry.RedBagRainHolder holder;

    public RedBagRainInnerCallback(DialogRegistry.RedBagRainHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(int code, String msg, RedBagRainGetBean data) {
        RedBagRainGetBean result = (RedBagRainGetBean) data;
        DialogRegistry.RedBagRainHolder h = holder;
        if (h.registry.isAdded()) {
            DialogRegistry instance = h.registry;
            // Code 0 sends status 3 with the money amount; any other code sends only the server
            // message as activityStatusStr.
            if (code == 0) {
                double money = result.getMoney();
                RedBagRainStatusDialog dialog = new RedBagRainStatusDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("activityStatus", 3);
                bundle.putDouble("money", money);
                dialog.setArguments(bundle);
                instance.redBagStatusDialog = dialog;
            } else {
                RedBagRainStatusDialog dialog = new RedBagRainStatusDialog();
                Bundle bundle = new Bundle();
                bundle.putString("activityStatusStr", msg);
                dialog.setArguments(bundle);
                instance.redBagStatusDialog = dialog;
            }
            // The new dialog has already overwritten the registry's redBagStatusDialog field
            // before it is shown.
            instance.redBagStatusDialog.show(instance.getChildFragmentManager(), "RedBagRainStatusDialog");
        }
    }
}
