/*
 * Wraps five painter-page endpoints, the painter profile, tags, works per tag, all works and
 * cursor-paged works, as asynchronous requests that report back through a Callback2. Each public
 * fetch method builds a request with API.newRequest, adds its query parameters, ties it to
 * whichever activity is on top of ActivityStackManager at call time, and sends the parsed body to
 * callback2.onSuccess. Failures go to a private static helper that passes only the exception
 * message to callback2.onFailure. The class keeps no state beyond its single lazily created
 * instance.
 */
package com.pellerex.hst.ui.module.painter.api;

import com.pellerex.hst.api.API;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.ui.module.painter.bean.PainterBean;
import com.pellerex.hst.util.ActivityStackManager;

import org.json.JSONObject;

/**
 * 画师页API
 */
public class PainterApi {

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static PainterApi instance;

    //获取各种专区TAG
    public static final String painterTags = API.baseUrl + "/app/painter/home/tabs";
    //获取专区TAG 下的作品
    public static final String getTagWorks = API.baseUrl + "/app/painter/home/works";
    //获取画师简介
    public static final String getPainterIntro = API.baseUrl + "/app/painter/intro";
    //全部作品专区
    public static final String getAllWorks = API.baseUrl + "/app/painter/works_page";
    //获取画师作品
    public static final String getPainterWorks = API.baseUrl + "/app/works/advance/painterWorks/list";

    private PainterApi() {
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building
     * another instance after the first one has been assigned.
     */
    public static PainterApi getInstance() {
        if (instance == null) {
            synchronized (PainterApi.class) {
                if (instance == null) {
                    instance = new PainterApi();
                }
            }
        }

        return instance;
    }

    /**
     * 根据画师ID 返回画师作品信息
     * @param painterId 画师ID
     * @param cursor 游标
     * @param callback2 回调
     */
    public void fetchPainterWorks(long painterId, String cursor , Callback2<JSONObject> callback2) {
        // Pages by an opaque cursor rather than an index and asks for 20 items per call, twice the
        // page size of the index-based endpoints below.
        API.<JSONObject>newRequest(getPainterWorks)
                .addParam("painterId", painterId)
                .addParam("cursor", cursor)
                .addParam("count", 20)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> onPainterWorksError(callback2, e))
                .execute(JSONObject.class);
    }

    /**
     * Hands on only the message text; the Throwable is dropped, and getMessage returns null for
     * exceptions created without a message.
     */
    private static void onPainterWorksError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());

    }

    public void fetchPainterIntro(long id, Callback2<PainterBean> callback2) {
        // The response is parsed straight into PainterBean, so the callback gets a typed bean
        // instead of a JSONObject.
        API.<PainterBean>newRequest(getPainterIntro)
                .addParam("id", id)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> onPainterIntroError(callback2, e))
                .execute(PainterBean.class);
    }

    private static void onPainterIntroError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    public void fetchPainterTags(long id, Callback2<String> callback2) {
        // The tags arrive as a raw String that the callback must parse itself.
        API.<String>newRequest(painterTags)
                .addParam("id", id)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> onPainterTagsError(callback2, e))
                .execute(String.class);
    }

    private static void onPainterTagsError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    public void fetchTagWorks(long id, int tagId, int index, Callback2<JSONObject> callback2) {
        // Pages by index with a fixed size of 10, so the caller advances index itself; tagId picks
        // which tab's works are returned.
        API.<JSONObject>newRequest(getTagWorks)
                .addParam("id", id)
                .addParam("tagId", tagId)
                .addParam("index", index)
                .addParam("size", 10)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> onTagWorksError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void onTagWorksError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    public void fetchAllWorks(long id, int index, Callback2<JSONObject> callback2) {
        // Same paging as fetchTagWorks but with no tag filter.
        API.<JSONObject>newRequest(getAllWorks)
                .addParam("id", id)
                .addParam("index", index)
                .addParam("size", 10)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> onAllWorksError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void onAllWorksError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }
}
