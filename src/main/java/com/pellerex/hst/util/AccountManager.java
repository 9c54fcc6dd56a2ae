package com.pellerex.hst.util;

import android.app.Activity;

/**
 * The open screens as the login and web code asks for them: the top one, and how many are open (after a
 * login, fewer than two means the login screen was the only one, so the main screen must be opened).
 * Kept by {@link ActivityStackManager}.
 */
public final class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /** Number of open screens. */
    public int getLoginCount() {
        return ActivityStackManager.getInstance().getActivityStack().size();
    }
}
