/*
 * Wraps the user and login endpoints: each server call fills a request from API.newRequest with
 * its parameters, picks a result type, and forwards success and failure to a Callback2. None of
 * them changes the builder's POST and JSON-body defaults, so every body also carries a fresh
 * requestId. They all pass through API's shared error handling, which may toast or open the login
 * screen before the callback hears of the failure. A lazily created singleton holds two instance
 * URLs, while the other endpoint URLs are static fields fixed from API.baseUrl when the class
 * loads. preLogin alone calls the verification SDK instead of the server.
 */
package com.pellerex.hst.api;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;

public class UserApi {
    /**
     * Instance fields, reachable only through getInstance; like the static URLs, they read
     * API.baseUrl once, when initialized.
     */
    public final String loginByPwdUrl = API.baseUrl + "/app/user/login_by_pwd";
    public final String enableCaptchaUrl = API.baseUrl + "/app/common/enableCaptcha";

    private UserApi() {
    }

    private static UserApi instance;

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner one stops two threads that both saw null from each creating one.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    /**
     * 获取个人信息
     */
    public static final String getUserInfo = API.baseUrl + "/app/user/currentUser";

    /**
     * 获取收藏
     */
    public static final String getCollect = API.baseUrl + "/app/user/collectWorkPage";

    public static final String getVerify = API.baseUrl + "/app/common/verify";

    public static final String login = API.baseUrl + "/app/user/login";

    public static final String quicklyLogin = API.baseUrl + "/app/user/oneLogin";

    public static final String otherLogin = API.baseUrl + "/app/user/thirdLogin";

    public static final String bindPhone = API.baseUrl + "/app/user/bind";

    public static final String logout = API.baseUrl + "/app/user/logout";

    public static final String getFaceToken = API.baseUrl + "/app/common/imageToken";

    public static final String getImgSearchToken = API.baseUrl + "/app/user/img_search/token";

    public static final String updateInfo = API.baseUrl + "/app/user/update";

    /**
     * Sends no parameters of its own, so the JSON body holds only requestId. If the top-activity
     * lookup gives null, withProgress throws IllegalArgumentException before anything is sent; the
     * same applies to every method here that uses withProgress or withLoading.
     */
    public void checkCaptchaEnabled(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(enableCaptchaUrl)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }

    /**
     * Sends the credentials as mobileNo and pwd; onFailure receives only the exception's message.
     */
    public void loginByPassword(String phone, String password, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(loginByPwdUrl)
                .addParam("mobileNo", phone)
                .addParam("pwd", password)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }

    public void bindPhone(String type, String accessToken, String openId,
                          String phone, String verificationCode, String action,
                          Callback2<JSONObject> callback) {
        // A blank channel, for example "  ", is replaced by "default" so the server always
        // receives a value.
        String appChannel = CommonUtils.getAppChannel();
        if (StringUtils2.isBlank(appChannel)) {
            appChannel = "default";
        }
        // Shares the bind endpoint with bindPhoneWithToken; this form proves the phone with
        // mobileNo and a verify code rather than a loginToken.
        API.<JSONObject>newRequest(bindPhone)
                .addParam("platform", type)
                .addParam("accessToken", accessToken)
                .addParam("openId", openId)
                .addParam("appChannel", appChannel)
                .addParam("mobileNo", phone)
                .addParam("verify", verificationCode)
                .addParam("referer", action)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }

    /**
     * 绑定手机号TOKEN
     *
     * @param type        平台
     * @param accessToken accessToken
     * @param openId      openId
     * @param token       loginToken
     */
    public void bindPhoneWithToken(String type, String accessToken, String openId,
                                   String token, String action, Callback2<JSONObject> callback) {
        // Same channel fallback as bindPhone.
        String appChannel = CommonUtils.getAppChannel();
        if (StringUtils2.isBlank(appChannel)) {
            appChannel = "default";
        }
        // setContext instead of withProgress: no dialog is shown, but the top activity still gets
        // the builder's disposable and serves a login redirect.
        API.<JSONObject>newRequest(bindPhone)
                .addParam("platform", type)
                .addParam("accessToken", accessToken)
                .addParam("openId", openId)
                .addParam("loginToken", token)
                .addParam("appChannel", appChannel)
                .addParam("referer", action)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);

    }

    /**
     * 第三方账号登录
     *
     * @param accessToken accessToken
     * @param openId      openid
     */
    public void thirdPartyLogin(String type, String accessToken, String openId, Callback2<String> callback) {
        // No context is set, so API's onError looks up the top activity only when a failure
        // arrives. The String result type makes the converter return the data field as raw text.
        API.<String>newRequest(otherLogin)
                .addParam("platform", type)
                .addParam("accessToken", accessToken)
                .addParam("openId", openId)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(String.class);
    }

    /**
     * 第三方code登录
     *
     * @param type 平台
     * @param code 授权code
     */
    public void codeLogin(String type, String code, Callback2<String> callback) {
        // Same endpoint as thirdPartyLogin, but sends an authorization code in place of
        // accessToken and openId.
        API.<String>newRequest(otherLogin)
                .addParam("platform", type)
                .addParam("code", code)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(String.class);
    }

    /**
     * 退出登录
     */
    public void logout(Callback2<String> callback) {
        // Uses the loading dialog rather than the progress display.
        API.<String>newRequest(logout)
                .withLoading(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(String.class);
    }

    /**
     * 获取个人信息
     *
     * @param refresh  是否不走缓存。
     */
    public void fetchUserInfo(boolean refresh, Callback2<UserBean> callback) {
        // When refresh is false, OkGo's REQUEST_FAILED_READ_CACHE falls back to a cached response
        // only if the network call fails; when it is true, each call goes to the network.
        API.<UserBean>newRequest(getUserInfo)
                .setCacheMode(refresh ? CacheMode.NO_CACHE : CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(UserBean.class);
    }

    /**
     * 更新个人信息
     */
    public void updateUserInfo(UserBean bean, Callback2<String> callback) {
        // Raw builder type because the optional params are added after the chain;
        // execute(String.class) still returns data as text.
        API.RequestBuilder2 builder = API.<String>newRequest(updateInfo)
                .onSuccess(callback::onSuccess)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onError2(e -> callback.onFailure(e.getMessage()));
        // name, faceUrl and birthDate are sent only when non-empty, while remark and sex are
        // always added, whatever their value.
        if (!StringUtils2.isEmpty(bean.getName())) {
            builder.addParam("name", bean.getName());
        }

        builder.addParam("remark", bean.getRemark());
        if (!StringUtils2.isEmpty(bean.getFaceUrl())) {
            builder.addParam("faceUrl", bean.getFaceUrl());
        }

        builder.addParam("sex", bean.getSex());

        if (!StringUtils2.isEmpty(bean.getBirthDate())) {
            builder.addParam("birthDate", bean.getBirthDate());
        }

        builder.execute(String.class);
    }

    /**
     * 更新个人信息
     */
    public void updateUserInfo(String faceUrl, String name, String remark, Callback2<String> callback) {
        // Unlike the other overload, no dialog is shown and every field, remark included, is
        // skipped when empty; for example, only a faceUrl gives a body of faceUrl and requestId.
        API.RequestBuilder2 builder = API.<String>newRequest(updateInfo)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()));
        if (!StringUtils2.isEmpty(name)) {
            builder.addParam("name", name);
        }
        if (!StringUtils2.isEmpty(remark)) {
            builder.addParam("remark", remark);
        }
        if (!StringUtils2.isEmpty(faceUrl)) {
            builder.addParam("faceUrl", faceUrl);
        }
        builder.execute(String.class);
    }

    /**
     * 快速登录
     */
    public void quickLogin(String loginToken, String action, Callback2<JSONObject> callback) {
        // Falls back to a fixed channel name that differs from the bind methods' default.
        String appChannel = CommonUtils.getAppChannel();
        if (StringUtils2.isBlank(appChannel)) {
            appChannel = "huawei";
        }
        API.<JSONObject>newRequest(quicklyLogin)
                .addParam("loginToken", loginToken)
                .addParam("appChannel", appChannel)
                .addParam("referer", action)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum 手机号
     * @param voice    是否语音
     */
    public void sendVerifyCode(String phoneNum, boolean voice, String captchaVerifyParam, Callback2<String> callback) {
        // Failures reach callback.onError with the exception itself rather than onFailure; voice
        // is added as a boolean, and captchaVerifyParam is added even when null.
        API.<String>newRequest(getVerify)
                .addParam("mobileNo", phoneNum)
                .addParam("voice", voice)
                .addParam("captchaVerifyParam", captchaVerifyParam)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onError((Exception) e))
                .execute(String.class);
    }

    /**
     * Verification-code login, with a progress dialog on the top activity.
     */
    public void phoneLogin(String phoneNum, String verify, String action, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(login)
                .addParam("mobileNo", phoneNum)
                .addParam("verify", verify)
                .addParam("referer", action)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }
    public void preLogin(Context mContext, Callback2<String> callback) {
        // Once a preLogin has succeeded, the stored isPre flag makes each later call report
        // success at once with an empty message, without contacting the SDK.
        if ((Boolean)SpUtil.get("isPre", false)) {
            callback.onSuccess("");
            return;
        }

        // Only result code 7000 counts as success and sets the flag; any other code passes the
        // SDK's message to onFailure and leaves the flag unset, so the next call tries again.
        JVerificationInterface.preLogin(mContext, 5000, (code, message) -> {
            if (code == 7000) {
                SpUtil.put("isPre",true);
                callback.onSuccess(message);
            } else {
                callback.onFailure(message);
            }
        });
    }

    /**
     * index goes as a numeric JSON value, and no context or dialog is attached.
     */
    public void fetchCollect(int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(getCollect)
                .addParam("index", index)
                .onSuccess(callback::onSuccess)
                .onError2(e -> callback.onFailure(e.getMessage()))
                .execute(JSONObject.class);
    }
}
