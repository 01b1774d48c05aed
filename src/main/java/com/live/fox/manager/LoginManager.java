package com.live.fox.manager;

import android.content.Context;

import com.live.fox.LoginModeSelActivity;
import com.live.fox.data.entity.User;

/**
 * The login gate of screens that need an account: a guest is sent to the login chooser instead.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return UserManager.isLoggedIn();
    }

    /** Whether someone is logged in; the context is not needed. */
    public static boolean isLogin(Context context) {
        return UserManager.isLoggedIn();
    }

    /** The logged-in user, or null. */
    public User getUser() {
        return UserManager.getUser();
    }

    /** True when someone is logged in; otherwise the login chooser opens and this is false. */
    public boolean checkLogin(Context context) {
        if (UserManager.isLoggedIn()) {
            return true;
        }
        LoginModeSelActivity.launch(context);
        return false;
    }
}
