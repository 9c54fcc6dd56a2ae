package com.pellerex.hst.api.bean;

/**
 * The login state of the old login screens. The signed-in account is {@link Env#accountVo}; whether a
 * login is under way is read by nothing in this app, so setting it keeps nothing.
 */
public class LoginSession {

    public static void setLoginInProgress(boolean inProgress) {
    }
}
