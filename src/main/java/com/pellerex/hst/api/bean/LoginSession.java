package com.pellerex.hst.api.bean;

/**
 * The login state of the old login screens: the signed-in account (null when nobody is signed in),
 * the session itself once a login has completed, and whether a login is under way.
 */
public class LoginSession {

    public static AccountVo account;

    public static LoginSession instance;

    private static boolean loginInProgress;

    public static void setLoginInProgress(boolean inProgress) {
        loginInProgress = inProgress;
    }
}
