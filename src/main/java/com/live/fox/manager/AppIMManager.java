package com.live.fox.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.data.entity.User;
import com.live.fox.utils.AppContextHolder;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.LogUtils2;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Tencent IM session: starts the SDK with the configured app id, logs the user in,
 * joins and leaves room and game groups, and hands every message (a JSON object whose "protocol"
 * is its type) to the screens listening, on the main thread.
 */
public final class AppIMManager {
    private static final AppIMManager INSTANCE = new AppIMManager();

    private final List<IMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final V2TIMSimpleMsgListener messageListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            dispatch(text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            dispatch(new String(customData, StandardCharsets.UTF_8));
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            dispatch(text);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            dispatch(new String(customData, StandardCharsets.UTF_8));
        }
    };

    private AppIMManager() {
    }

    public static AppIMManager ins() {
        return INSTANCE;
    }

    /** Starts the SDK with the app id of the base configuration; a non-numeric id is refused. */
    public static void init(String sdkAppId) {
        int appId;
        try {
            appId = Integer.parseInt(sdkAppId.trim());
        } catch (NumberFormatException e) {
            LogUtils2.log("IM-> bad sdkappid: " + sdkAppId);
            return;
        }
        if (!V2TIMManager.getInstance().initSDK(AppContextHolder.getContext(), appId, new V2TIMSDKConfig())) {
            LogUtils2.log("IM-> init failed: " + sdkAppId);
        }
    }

    /** Logs the logged-in user into IM; the session token signs the login. */
    public void connectIM(V2TIMCallback callback) {
        User user = UserManager.getUser();
        String sig = CacheStore.getInstance("userinfo").getString("token", "");
        if (user == null || TextUtils.isEmpty(sig)) {
            callback.onError(-1, "not logged in");
            return;
        }
        V2TIMManager.getInstance().login(String.valueOf(user.uid), sig, callback);
    }

    /** Makes this manager the receiver of IM messages (after a connect). */
    public void addIMMessageListener() {
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        V2TIMManager.getInstance().addSimpleMsgListener(messageListener);
    }

    public void addMessageListener(IMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageReceivedListener(IMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Joins a room or game group; text is the join notice. */
    public void loginGroup(String groupId, String text, V2TIMCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, text, callback);
    }

    /** Leaves a group; leaving one not joined is only logged. */
    public void loginOutGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils2.log("IM-> left group " + groupId);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils2.log("IM-> leave group " + groupId + ": " + code + " " + desc);
            }
        });
    }

    /** Ends the IM session (and with it every group). */
    public void logout() {
        V2TIMManager.getInstance().removeSimpleMsgListener(messageListener);
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils2.log("IM-> logout");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtils2.log("IM-> logout: " + code + " " + desc);
            }
        });
    }

    private void dispatch(String content) {
        int type;
        try {
            JsonObject json = JsonParser.parseString(content).getAsJsonObject();
            type = json.has("protocol") ? json.get("protocol").getAsInt() : -1;
        } catch (RuntimeException e) {
            LogUtils2.log("IM-> not a message: " + content);
            return;
        }
        mainHandler.post(() -> {
            for (IMMessageListener listener : listeners) {
                listener.onMessageReceived(type, content);
            }
        });
    }
}
