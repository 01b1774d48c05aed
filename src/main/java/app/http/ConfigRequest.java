/*
 * Sends GET requests to the config service, each with headers from buildHeaders and a
 * caller-supplied JsonCallback. The static loadShowConfig runs only when SharedConstants.FLAG is
 * set; it updates SessionState.devMode and then posts an IsFreeUserEvent. getNotice and
 * getUserActivity put the current user's uid in the query.
 */
package app.http;

import android.text.TextUtils;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.UserStatusEntity;
import com.live.fox.manager.UserManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import app.config.SessionState;
import tools.RequestFactory;
import app.live.callbacks.SharedConstants;
import org.greenrobot.eventbus.EventBus;
import app.util.ApiConfig;

public final class ConfigRequest extends RequestHelper {
    /**
     * Holds the shared instance; the JVM creates it the first time INSTANCE is read.
     */
    public static final class InstanceHolder {
        public static final ConfigRequest INSTANCE = new ConfigRequest();
    }

    public <T> void requestGet(String url, JsonCallback<T> callback) {
        HttpHeaders httpHeaders = buildHeaders();
        GetRequest post = RequestFactory.get(url, "");
        post.headers(httpHeaders);
        post.execute(callback);
    }

    public static void loadShowConfig() {
        if(SharedConstants.FLAG){
            JsonCallback<UserStatusEntity> jsonCallback = new JsonCallback<UserStatusEntity>() {
                @Override
                public void onSuccess(int code, String msg, UserStatusEntity data) {
                    if (code == 0) {
                        if (data != null) {
                            // A showLock of 0 turns devMode on and any other value turns it off;
                            // only a code 0 response with data changes it, and listeners learn of
                            // it through the posted event.
                            SessionState.devMode = data.getShowLock() == 0;
                            EventBus.getDefault().post(new IsFreeUserEvent());
                        }
                    }
                }
            };
            String url = ApiConfig.getBaseUrl() + "/config-client/base/show";
            jsonCallback.setUrlTag("/base/show");
            HttpHeaders httpHeaders = buildHeaders();
            GetRequest post = RequestFactory.get(url, "");
            post.headers(httpHeaders);
            post.execute(jsonCallback);
        }

    }

    public void getNotice(JsonCallback<String> jsonCallback) {
        // With no base URL nothing is sent and the callback is never called.
        if (TextUtils.isEmpty(ApiConfig.getBaseUrl())) {
            return;
        }
        StringBuilder url = new StringBuilder(ApiConfig.getBaseUrl());
        url.append("/config-client/config/noticeNew?uid=");
        User user = UserManager.getInstance().getUser();
        // A signed-out user is sent as uid 0.
        if (user == null) {
            url.append("0");
        } else {
            url.append(user.getUid());
        }
        requestGet(url.toString(), jsonCallback);
    }

    public void getUserActivity(JsonCallback<List<HongdongBean>> jsonCallback) {
        String uid = "";
        // Unlike getNotice, a signed-out user gives an empty uid, so the query ends in "uid=".
        if (UserManager.getInstance().isLogin()) {
            uid += UserManager.getInstance().getUser().getUid();
        }
        requestGet(ApiConfig.getBaseUrl() + "/config-client/base/userActivity?uid=" + uid, jsonCallback);
    }

}
