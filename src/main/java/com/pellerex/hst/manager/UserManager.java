package com.pellerex.hst.manager;

/**
 * Whether a user is marked signed in to the community, as the comment input asks before sending: the
 * login dialog's 同意 to the comment convention marks it (setLogin).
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
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
