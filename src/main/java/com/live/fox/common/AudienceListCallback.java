/*
 * Fills the audience list from a server reply: logs the reply as JSON, stops the loading view,
 * then sorts the users and hands them to the user adapter.
 */
package com.live.fox.common;

import com.live.fox.data.entity.User;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;

import sorting.IndexedComparator;

public final class AudienceListCallback extends JsonCallback<ArrayList<User>> {
    private final DialogRegistry fragment;

    public AudienceListCallback(DialogRegistry fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<User> data) {
        ArrayList<User> result = (ArrayList<User>) data;
        DialogRegistry instance = fragment;
        if (result != null) {
            LogUtils2.logMessage("getAudience result : " + instance.gson.toJson(result));
        }
        ViewUtil.stopLoading(instance.loadingView);
        // An error code or an empty or null list leaves the audience that was shown before in
        // place.
        if (code == 0 && result != null && !result.isEmpty()) {
            Collections.sort(result, new IndexedComparator(7));
            instance.audienceList = result;
            instance.userAdapter.setNewData(instance.audienceList);
        }
    }
}
