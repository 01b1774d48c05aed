package com.live.fox.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.live.fox.data.entity.User;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.LogUtils2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import userdata.UserLiveDataHolder;

/**
 * The signed-in user and the session keys that came with the login.
 *
 * <p>The login token lives in the "userinfo" store under "token" (written by
 * {@code ApiConfig.saveToken}); the user, as the JSON the server sent, in the "user" store under
 * "user". Being logged in means having both a token and a user with a uid above 0.
 *
 * <p>The static getters and the instance below are the same state under the names its callers
 * use.
 */
public final class UserManager {
    private static final String USER_STORE = "user";
    private static final String USER_KEY = "user";
    private static final String TOKEN_STORE = "userinfo";
    private static final String TOKEN_KEY = "token";
    private static final Gson GSON = new Gson();

    /** Live ids whose rooms the lists leave out. */
    public static final Set<Long> hiddenLiveIds = Collections.synchronizedSet(new HashSet<>());

    /** Where the user JSON is kept; clearing it forgets the saved user but not the token. */
    public static final CacheStore userCache = CacheStore.getInstance(USER_STORE);
    /** The same store as {@link #userCache}. */
    public static final CacheStore cache = userCache;

    private static volatile UserManager instance;

    /** The signed-in user, or null. */
    public volatile User user;
    /** Key material returned with the login token. */
    public String randomKey;
    public String randomVector;
    /** Key and secret for signing live pull URLs. */
    public String signKey;
    public String signSecret;

    private UserManager() {
        user = readUser();
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static UserManager instance() {
        return getInstance();
    }

    public static UserManager get() {
        return getInstance();
    }

    /** The signed-in user, or null. */
    public static User getUser() {
        return getInstance().user;
    }

    /** As {@link #getUser()}; {@code reload} first reads the user again from the store. */
    public static User getUser(boolean reload) {
        UserManager manager = getInstance();
        if (reload) {
            manager.user = readUser();
        }
        return manager.user;
    }

    public static User getCurrentUser() {
        return getUser();
    }

    public User getCurrentUser(boolean reload) {
        return getUser(reload);
    }

    public static User currentUser() {
        return getUser();
    }

    public User getUserInfo() {
        return user;
    }

    public User loadUser(boolean reload) {
        return getUser(reload);
    }

    public static boolean isLoggedIn() {
        User current = getUser();
        return current != null && current.uid > 0L
                && !TextUtils.isEmpty(CacheStore.getInstance(TOKEN_STORE).getString(TOKEN_KEY, ""));
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** Whether someone is logged in; the context is not needed. */
    public boolean isLoggedIn(Context context) {
        return isLoggedIn();
    }

    /**
     * Keeps the user described by the server's user-info JSON and stores that JSON. Empty or
     * unreadable JSON leaves the current user as it was.
     */
    public void saveUserInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        User parsed;
        try {
            parsed = GSON.fromJson(json, User.class);
        } catch (JsonParseException e) {
            LogUtils2.log("UserManager: unreadable user info " + e);
            return;
        }
        if (parsed == null) {
            return;
        }
        userCache.putString(USER_KEY, json);
        user = parsed;
        UserLiveDataHolder.userData.postValue(parsed);
    }

    public void saveUserJson(String json) {
        saveUserInfo(json);
    }

    public void saveLogin(String json) {
        saveUserInfo(json);
    }

    public static void saveUserData(String json) {
        getInstance().saveUserInfo(json);
    }

    public static void updateUser(String json) {
        getInstance().saveUserInfo(json);
    }

    /** Forgets the in-memory session (user and keys); the stores are kept. */
    public void reset() {
        user = null;
        UserLiveDataHolder.userData.postValue(null);
        randomKey = null;
        randomVector = null;
        signKey = null;
        signSecret = null;
    }

    /** Forgets the user and the token, in memory and in the stores. */
    public void clearUserInfo() {
        reset();
        userCache.clear();
        CacheStore.getInstance(TOKEN_STORE).clear();
    }

    /** Ends the session: as {@link #clearUserInfo()}. */
    public static void logout() {
        getInstance().clearUserInfo();
    }

    /** A builder holding {@code first} followed by {@code second}; the bet makers add to it. */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** A builder holding {@code key} followed by {@code suffix}, e.g. ("ssc", "-") gives "ssc-". */
    public static StringBuilder suffixedKey(String key, String suffix) {
        return new StringBuilder(key).append(suffix);
    }

    private static User readUser() {
        String json = userCache.getString(USER_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, User.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
