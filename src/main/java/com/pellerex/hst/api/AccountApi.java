package com.pellerex.hst.api;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The account calls of the one-tap and third-party sign-in: one-tap sign-in through JVerification, the
 * server's login with its token, third-party login and binding a phone number to a third-party account
 * (over {@link UserApi}). Once the server has signed the user in, the account is loaded into {@link Env}
 * and {@link LoginSuccessEvent} posted before the caller hears of it.
 */
public class AccountApi {
    /** JVerification's code of a sign-in that handed over its login token. */
    private static final int VERIFY_OK = 6000;
    private static final AccountApi INSTANCE = new AccountApi();

    public interface LoginCallback {
        void onError(int cause);

        void onToken(String authToken);
    }

    public interface ResultCallback {
        void onResult(String result);
    }

    private AccountApi() {
    }

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    /** Whether one-tap sign-in can be offered (the carrier's pre-login). */
    public void checkLogin(Context context, ApiCallback callback) {
        UserApi.getInstance().preLogin(context, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /** Shows the one-tap sign-in page; its sign-in hands over a login token for the server. */
    public void loginAuth(Context context, LoginCallback callback) {
        JVerificationInterface.loginAuth(context, true, (code, content, operator) -> {
            if (code == VERIFY_OK) {
                callback.onToken(content);
            } else {
                callback.onError(code);
            }
        });
    }

    public void loginWithToken(String loginToken, ResultCallback callback) {
        UserApi.getInstance().quickLogin(loginToken, "", new Callback2<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                signedIn(loginToken, callback);
            }
        });
    }

    /** Third-party login with the platform's authorization code: "bind" when the account needs a phone number. */
    public void checkPlatform(String platform, String code, ResultCallback callback) {
        UserApi.getInstance().codeLogin(platform, code, flagCallback(callback));
    }

    /** Third-party login with the platform's access token and open id: "bind" when the account needs a phone number. */
    public void checkOpenPlatform(String platform, String accessToken, String openId, ResultCallback callback) {
        UserApi.getInstance().thirdPartyLogin(platform, accessToken, openId, flagCallback(callback));
    }

    /** Binds the phone of a one-tap login token to a third-party account known by its authorization code. */
    public void bindPlatform(String platform, String code, String loginToken, ResultCallback callback) {
        UserApi.getInstance().bindPhoneWithToken(platform, code, "", loginToken, "", bindCallback(callback));
    }

    /** Binds the phone of a one-tap login token to a third-party account known by its access token and open id. */
    public void bindOpenPlatform(String platform, String accessToken, String openId, String loginToken, ResultCallback callback) {
        UserApi.getInstance().bindPhoneWithToken(platform, accessToken, openId, loginToken, "", bindCallback(callback));
    }

    private Callback2<String> flagCallback(ResultCallback callback) {
        return flag -> {
            if ("bind".equals(flag)) {
                callback.onResult(flag);
            } else {
                signedIn(flag, callback);
            }
        };
    }

    private Callback2<JSONObject> bindCallback(ResultCallback callback) {
        return result -> signedIn(String.valueOf(result), callback);
    }

    /** The server has set the session: the account is loaded, the app told, then the caller. */
    private static void signedIn(String result, ResultCallback callback) {
        Env.refreshEnv(() -> {
            EventBus.getDefault().post(new LoginSuccessEvent());
            callback.onResult(result);
        }, false);
    }
}
