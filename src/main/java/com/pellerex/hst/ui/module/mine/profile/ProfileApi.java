/*
 * Sends the profile screen's network requests. Each public method builds one API request to a
 * fixed endpoint, may add paging parameters, a loading view or a cache mode, and runs it with the
 * expected response class passed to execute. A successful reply goes straight to the caller's
 * Callback2. Each failure goes through its own private static handler, which passes only the
 * exception message to onFailure. The class holds no per-request state, so the one instance from
 * getInstance serves every caller.
 */
package com.pellerex.hst.ui.module.mine.profile;

import com.pellerex.hst.api.API;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.module.mine.bean.CardInfoBean;
import com.pellerex.hst.ui.module.mine.bean.CountInfoBean;
import com.pellerex.hst.ui.module.mine.bean.ServiceConfigBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.lzy.okgo.cache.CacheMode;

import org.json.JSONObject;

public class ProfileApi {

    private static ProfileApi instance;

    /**
     * Creates the instance lazily; the second null check inside the lock stops a thread that
     * waited on the lock from making another instance after the first was created.
     */
    public static ProfileApi getInstance() {
        if (instance == null) {
            synchronized (ProfileApi.class) {
                if (instance == null) {
                    instance = new ProfileApi();
                }
            }
        }

        return instance;
    }

    private ProfileApi() {

    }

    /**
     * Full endpoint URLs, built once from API.baseUrl when the class loads.
     */
    public static final String userFootPrint = API.baseUrl + "/app/user/footprint/works_list";
    public static final String likeWorks = API.baseUrl + "/app/user/likeWorkPage";
    public static final String follow = API.baseUrl + "/app/user/followedPainterPage";
    public static final String fans = API.baseUrl + "/app/follow/fans/list";
    public static final String follower = API.baseUrl + "/app/follow/follower/list";
    public static final String levelInfo = API.baseUrl + "/app/user/levelInfo";
    public static final String countInfo = API.baseUrl + "/app/user/countInfo";

    public static final String myFollow = "";
    public static final String serviceConfig = API.baseUrl + "/app/common/service/config";
    public static final String subscribeNewCount = API.baseUrl + "/app/collect/v2/subscribe_new_count";
    public static final String readSubscribe = API.baseUrl + "/app/collect/v2/read_subscribe";
    public static final String showMyCreativityTab = API.baseUrl + "/app/painter/showMyCreativityTab";

    /**
     * Unlike the constants above, this is an instance field, so it is read through the single
     * instance.
     */
    public final String clearFootprintUrl = API.baseUrl + "/app/user/footprint/clear";

    /**
     * Shows a loading view tied to the context HstApplication reports as current; only this method
     * and loadServiceConfig call withLoading.
     */
    public void loadCreativityTab(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(showMyCreativityTab)
                .onSuccess(callback::onSuccess)
                .withLoading(HstApplication.getCurrentContext(), true)
                .onError2(e1->handleCreativityTabError(callback, e1))
                .execute(JSONObject.class);
    }

    /**
     * Passes only getMessage(), which returns null for exceptions created without a message, so
     * callers must handle a null failure text; every handler below does the same.
     */
    private static void handleCreativityTabError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void markSubscribeRead(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(readSubscribe)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleMarkSubscribeReadError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleMarkSubscribeReadError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void loadSubscribeNewCount(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(subscribeNewCount)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleSubscribeNewCountError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleSubscribeNewCountError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void loadServiceConfig(Callback2<ServiceConfigBean> callback) {
        API.<ServiceConfigBean>newRequest(serviceConfig)
                .onSuccess(callback::onSuccess)
                .withLoading(HstApplication.getCurrentContext(), true)
                .onError2(e1->handleServiceConfigError(callback, e1))
                .execute(ServiceConfigBean.class);
    }

    private static void handleServiceConfigError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void loadCountInfo(Callback2<CountInfoBean> callback) {
        // REQUEST_FAILED_READ_CACHE tells OkGo to try the network first and fall back to the
        // cached reply if the request fails, so the counts can still be shown offline;
        // loadLevelInfo uses the same mode.
        API.<CountInfoBean>newRequest(countInfo)
                .onSuccess(callback::onSuccess)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onError2(e1->handleCountInfoError(callback, e1))
                .execute(CountInfoBean.class);
    }

    private static void handleCountInfoError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void loadLevelInfo(Callback2<CardInfoBean> callback) {
        API.<CardInfoBean>newRequest(levelInfo)
                .onSuccess(callback::onSuccess)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onError2(e1->handleLevelInfoError(callback, e1))
                .execute(CardInfoBean.class);
    }

    private static void handleLevelInfoError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    /**
     * index is passed through unchanged and size is fixed at 20, so callers move between pages by
     * changing index only; loadFans sends the same two parameters.
     */
    public void loadFollowers(int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(follower)
                .addParam("index",index)
                .addParam("size", 20)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleFollowersError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleFollowersError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void loadFans(int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(fans)
                .addParam("index", index)
                .addParam("size", 20)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleFansError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleFansError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    public void clearFootprint(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(clearFootprintUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleClearFootprintError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleClearFootprintError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    /**
     * Unlike loadFollowers and loadFans, only index is sent here; there is no size parameter.
     */
    public void loadLikeWorks(int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(likeWorks)
                .addParam("index", index)
                .onSuccess(callback::onSuccess)
                .onError2(e1->handleLikeWorksError(callback, e1))
                .execute(JSONObject.class);
    }

    private static void handleLikeWorksError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }

    /**
     * Sends the given id under the key "id" and sets the request context to the activity
     * ActivityStackManager reports as on top; the reply is delivered as a plain String.
     */
    public void postFollow(long follow,Callback2<String> callback) {
        API.<String>newRequest(myFollow)
                .addParam("id", follow)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e1->handlePostFollowError(callback, e1))
                .execute(String.class);
    }

    private static void handlePostFollowError(Callback2 callback, Throwable e1) throws Exception {
        callback.onFailure(e1.getMessage());
    }
}
