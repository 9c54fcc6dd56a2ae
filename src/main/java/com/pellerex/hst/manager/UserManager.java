package com.pellerex.hst.manager;

import com.pellerex.hst.api.bean.Env;

/**
 * Whether a user is signed in, as the comment input asks before sending: signed in to the app, or
 * marked signed in after the login dialog's sign-in (setLogin).
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private boolean login;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login || !Env.noLogin();
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
