package com.pellerex.hst.util;

import androidx.lifecycle.MutableLiveData;

import com.pellerex.hst.ui.module.mine.bean.UserBean;

/**
 * The signed-in user, observable: {@code UserSession.getInstance().getValue()} is the current user
 * (null when nobody is signed in).
 */
public class UserSession extends MutableLiveData<UserBean> {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }
}
