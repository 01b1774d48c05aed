// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): an in-process IM service. The
// logged-in user joins and quits groups, and a group or one-to-one message is delivered to the
// listeners of that group or user in this process; a room message from a user whom this user hid
// in that room is not (the backend keeps whom, and is asked as the app asks it). Written for the
// IM code of this app.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One process is one IM user. The listeners added here are that user's: they receive the
 * messages of the groups the user has joined (the user's own included, as the only members in
 * this process) and the one-to-one messages sent to the user. Callbacks and deliveries run on the
 * main thread.
 */
public class V2TIMManager {
    private static final int ERR_NOT_INITIALIZED = -1;
    private static final int ERR_INVALID_PARAMETERS = -2;
    private static final int ERR_NOT_LOGGED_IN = -3;
    private static final int ERR_NOT_GROUP_MEMBER = -4;

    private static final V2TIMManager instance = new V2TIMManager();

    private final List<V2TIMSimpleMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = new HashSet<>();
    private final AtomicLong lastMsgId = new AtomicLong();
    private Handler mainHandler;
    private int sdkAppID;
    private String loginUser;
    /** The login's signature: the app signs with its session token (AppIMManager.connectIM). */
    private String loginSig;

    public static V2TIMManager getInstance() {
        return instance;
    }

    /** False when sdkAppID is not a valid app id (it must be positive). */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        return true;
    }

    public synchronized void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID == 0) {
            fail(callback, ERR_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID and userSig are required");
        } else {
            if (!userID.equals(loginUser)) {
                joinedGroups.clear();
            }
            loginUser = userID;
            loginSig = userSig;
            succeed(callback);
        }
    }

    /** Leaves every joined group as well. */
    public synchronized void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        succeed(callback);
    }

    /** Null when no user is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is required");
        } else {
            joinedGroups.add(groupID);
            succeed(callback);
        }
    }

    public synchronized void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (!joinedGroups.remove(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
        } else {
            succeed(callback);
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        listeners.remove(listener);
    }

    /** Returns the message ID, or null when the message is refused (reported to callback). */
    public String sendGroupTextMessage(String text, String groupID, int priority,
            V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = groupMessage(groupID, text, callback);
        if (message == null) {
            return null;
        }
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.getSender());
        relay(groupID, text, () -> {
            for (V2TIMSimpleMsgListener listener : listeners) {
                listener.onRecvGroupTextMessage(message.getMsgID(), groupID, sender, text);
            }
        }, () -> callback.onSuccess(message), callback);
        return message.getMsgID();
    }

    /** Returns the message ID, or null when the message is refused (reported to callback). */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
            V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = groupMessage(groupID, customData, callback);
        if (message == null) {
            return null;
        }
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(message.getSender());
        relay(groupID, new String(customData, StandardCharsets.UTF_8), () -> {
            for (V2TIMSimpleMsgListener listener : listeners) {
                listener.onRecvGroupCustomMessage(message.getMsgID(), groupID, sender, customData);
            }
        }, () -> callback.onSuccess(message), callback);
        return message.getMsgID();
    }

    /** Returns the message ID, or null when the message is refused (reported to callback). */
    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = c2cMessage(userID, text, callback);
        if (message == null) {
            return null;
        }
        if (userID.equals(getLoginUser())) {
            V2TIMUserInfo sender = new V2TIMUserInfo(message.getSender());
            for (V2TIMSimpleMsgListener listener : listeners) {
                post(() -> listener.onRecvC2CTextMessage(message.getMsgID(), sender, text));
            }
        }
        post(() -> callback.onSuccess(message), callback);
        return message.getMsgID();
    }

    /** Returns the message ID, or null when the message is refused (reported to callback). */
    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = c2cMessage(userID, customData, callback);
        if (message == null) {
            return null;
        }
        if (userID.equals(getLoginUser())) {
            V2TIMUserInfo sender = new V2TIMUserInfo(message.getSender());
            for (V2TIMSimpleMsgListener listener : listeners) {
                post(() -> listener.onRecvC2CCustomMessage(message.getMsgID(), sender, customData));
            }
        }
        post(() -> callback.onSuccess(message), callback);
        return message.getMsgID();
    }

    /**
     * Delivers a group message to this user's listeners, then answers the sender, on the main
     * thread; a message whose author (its "uid", as the app's room messages name it) this user hid
     * in the group's room is not delivered.
     */
    private void relay(String groupID, String content, Runnable delivery, Runnable reply, Object callback) {
        String user;
        String sig;
        synchronized (this) {
            user = loginUser;
            sig = loginSig;
        }
        String author = author(content);
        if (author == null || author.equals(user) || !hiddenBy(sig, groupID).contains(author)) {
            post(delivery);
        }
        post(reply, callback);
    }

    private static String author(String content) {
        try {
            JsonElement uid = JsonParser.parseString(content).getAsJsonObject().get("uid");
            return uid == null || uid.isJsonNull() ? null : String.valueOf(uid.getAsLong());
        } catch (RuntimeException e) {
            return null; // not a room message
        }
    }

    /**
     * The users the signed-in user hid in room groupID, as the backend the app's requests go to
     * (system property livefox.host) keeps them; none when it cannot be asked.
     */
    private static Set<String> hiddenBy(String sig, String groupID) {
        Set<String> hidden = new HashSet<>();
        String host = System.getProperty("livefox.host");
        if (host == null || sig == null) return hidden;
        try {
            URL url = new URL(host + "/live-client/live/room/manage/block?liveId="
                    + URLEncoder.encode(groupID, "UTF-8") + "&token=" + URLEncoder.encode(sig, "UTF-8"));
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                if (reply.get("code").getAsInt() == 0) {
                    for (JsonElement uid : reply.getAsJsonArray("data")) hidden.add(String.valueOf(uid.getAsLong()));
                }
            }
        } catch (Exception e) {
            // not answered: nobody is hidden
        }
        return hidden;
    }

    private synchronized V2TIMMessage groupMessage(String groupID, Object content,
            V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (content == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "message is empty");
        } else if (groupID == null || !joinedGroups.contains(groupID)) {
            fail(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
        } else {
            return newMessage(groupID, null);
        }
        return null;
    }

    private synchronized V2TIMMessage c2cMessage(String userID, Object content,
            V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
        } else if (content == null || TextUtils.isEmpty(userID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "message and userID are required");
        } else {
            return newMessage(null, userID);
        }
        return null;
    }

    private V2TIMMessage newMessage(String groupID, String userID) {
        String msgID = loginUser + "-" + lastMsgId.incrementAndGet();
        return new V2TIMMessage(msgID, loginUser, groupID, userID, System.currentTimeMillis() / 1000);
    }

    private void succeed(V2TIMCallback callback) {
        post(() -> callback.onSuccess(), callback);
    }

    private void fail(V2TIMCallback callback, int code, String desc) {
        post(() -> callback.onError(code, desc), callback);
    }

    private void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        post(() -> callback.onError(code, desc), callback);
    }

    /** Runs task on the main thread when there is a callback to run it on. */
    private void post(Runnable task, Object callback) {
        if (callback != null) {
            post(task);
        }
    }

    private synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
