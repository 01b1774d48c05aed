package com.live.fox.manager;

import com.live.fox.data.entity.User;

/**
 * The logged-in user as the config-driven rank list reads it (RankList2Fragment); the user is the
 * one UserManager keeps.
 */
public final class AppUserManger {

    private static final AppUserManger INSTANCE = new AppUserManger();

    public static AppUserManger getInstance() {
        return INSTANCE;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public User getUserInfo() {
        return UserManager.getUser();
    }
}
