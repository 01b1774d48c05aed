package com.live.fox.data.network.remoteApi;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ReportReasonBean;

import java.util.HashMap;
import java.util.List;

import app.http.ConfigRequest;
import app.http.RequestHelper;
import app.http.UserInfoRequest;
import app.util.ApiConfig;

/**
 * User requests of the rank list (follow) and the report dialog (reasons, submit).
 */
public final class Api_User {

    private static final Api_User INSTANCE = new Api_User();

    public static Api_User ins() {
        return INSTANCE;
    }

    /** Follows uid when isFollow, else stops following. */
    public void follow(long uid, boolean isFollow, JsonCallback<String> callback) {
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("targetId", uid);
        params.put("isFollow", isFollow);
        RequestHelper.postJson("", ApiConfig.getBaseUrl() + "/center-client/live/follow", params, callback);
    }

    /** The report reasons. */
    public void exposeConfigAll(JsonCallback<List<ReportReasonBean>> callback) {
        ConfigRequest.InstanceHolder.INSTANCE.requestGet(ApiConfig.getBaseUrl() + "/center-client/expose/config/all", callback);
    }

    /** Reports uid for reason reasonId; img holds the uploaded pictures' addresses, ";"-joined. */
    public void reportSubmit(String des, String img, long reasonId, long uid, JsonCallback<String> callback) {
        UserInfoRequest.addExpose(des, img, reasonId, uid, callback);
    }
}
