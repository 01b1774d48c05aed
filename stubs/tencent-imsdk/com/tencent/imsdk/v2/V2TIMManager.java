// Stand-in for the Tencent IM SDK v2 (not served on Maven Central): an in-process IM service. The
// logged-in user joins and quits groups, and a group or one-to-one message is delivered to the
// listeners of that group or user in this process. Written for the IM code of this app.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
        for (V2TIMSimpleMsgListener listener : listeners) {
            post(() -> listener.onRecvGroupTextMessage(message.getMsgID(), groupID, sender, text));
        }
        post(() -> callback.onSuccess(message), callback);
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
        for (V2TIMSimpleMsgListener listener : listeners) {
            post(() -> listener.onRecvGroupCustomMessage(message.getMsgID(), groupID, sender, customData));
        }
        post(() -> callback.onSuccess(message), callback);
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
