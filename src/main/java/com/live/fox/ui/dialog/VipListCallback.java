/*
 * Handles the noble tab's VIP-list reply for AudienceDialogFragment. The refresh spinner stops
 * first, even when the fragment is detached. A zero code with rows replaces the list, a zero code
 * without rows shows the no-audience text, and other codes show the server message. The list is
 * then made visible.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.view.View;

import com.live.fox.utils.AppContextHolder;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;

import java.util.List;

public final class VipListCallback extends JsonCallback<List<User>> {

    public final AudienceDialogFragment dialog;

    public VipListCallback(AudienceDialogFragment dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int code, String msg, List<User> data) {
        List<User> vipUserList = (List<User>) data;
        dialog.refreshLayout.finishRefresh();
        // Returns before touching the adapter or views once the fragment is detached.
        if (!dialog.isAdded())
            return;
        if (code == 0) {
            if (vipUserList != null && vipUserList.size() > 0) {
                dialog.adapter.setNewData(vipUserList);
            } else {
                Context context = AppContextHolder.getContext();
                String text;
                if (context != null) {
                    text = context.getString(R.string.liveNoAudience);
                } else {
                    text = null;
                }
                dialog.showEmpty(text == null ? "" : text);
            }
        } else {
            dialog.showEmpty(msg);
        }
        dialog.recyclerView.setVisibility(View.VISIBLE);
    }
}
