// Stand-in for the Facebook Login SDK (a sign-in service, plain here): nobody is ever signed in
// through it and it never hands out a token, so logging out has nothing to clear. Written from its
// callers in this app.
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
