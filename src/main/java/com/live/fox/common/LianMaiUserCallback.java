/*
 * Adds every user in a voice-user reply to the registry fragment, in list order, through
 * addLianMaiUser.
 */
package com.live.fox.common;

import com.live.fox.data.entity.LianMaiUserInfo;

import java.util.ArrayList;

import app.http.RequestHelper;

public final class LianMaiUserCallback extends JsonCallback<ArrayList<LianMaiUserInfo>> {
    private final DialogRegistry fragment;

    public LianMaiUserCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<LianMaiUserInfo> data) {
        ArrayList<LianMaiUserInfo> result = (ArrayList<LianMaiUserInfo>) data;
        // A failed check or a null list adds nothing, and entries already present are not cleared
        // here.
        if (RequestHelper.isSuccess(code, msg) && result != null) {
            int i0 = 0;
            while (i0 < result.size()) {
                LianMaiUserInfo member = result.get(i0);
                DialogRegistry instance = fragment;
                instance.addLianMaiUser(member);
                i0++;
            }
        }
    }
}
