/*
 * Holds endpoint URLs for home feed, follow, section, article, search and reward features, and
 * wraps each endpoint in a request method built on API.newRequest. Every fetch method has the same
 * shape: build a request for a URL, add parameters, attach the caller's Callback2 success handler,
 * route errors to a static handler that passes only the throwable's message to onFailure, then
 * execute with the expected response type. Several requests attach the activity at the top of
 * ActivityStackManager's stack as context, and fetchTabs falls back to cached data on failure. The
 * class is a lazily created singleton reached through getInstance.
 */
package com.pellerex.hst.ui.module.home.api;

import com.pellerex.hst.api.API;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.ui.common.bean.ImgSearchInfoBean;
import com.pellerex.hst.ui.common.bean.ReceiveDiamondInfoBean;
import com.pellerex.hst.ui.module.home.bean.HomeADBean;
import com.pellerex.hst.ui.module.home.bean.RecommendIdsBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.StringUtils2;
import com.lzy.okgo.cache.CacheMode;

import java.util.Objects;

import org.json.JSONObject;

public class HomeApi {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HomeApi instance;

    //首页推荐布局
    public static final String recommendLayout = API.baseUrl + "/app/index/recommend/layout";
    /**
     * Used by fetchRecommendPage, which asks for 20 items per call.
     */
    public static final String recommendPage = API.baseUrl + "/app/index/recommend/smart_page_v2";

    //首页我的关注布局
    public static final String followType = API.baseUrl + "/app/index/follow/type";

    //无关注推荐
    public static final String noObserveList = API.baseUrl + "/app/index/follow/all_random/list";

    /**
     * Requested only by fetchRecommendPainters, and only when an account id is set.
     */
    public static final String recommendPainters = API.baseUrl + "/app/index/follow/recommend_painters";

    //有关注的列表
    public static final String observeWorksPage = API.baseUrl + "/app/index/follow/followed/works_page";

    //首页最热
    public static final String hottestWorks = API.baseUrl + "/app/index/hottest/works";

    //首页最新
    public static final String newestWorks = API.baseUrl + "/app/works/newest";

    //画师入口
    public static final String painter = API.baseUrl + "/app/painter/entry/works_page";

    //csyxh icon
    public static final String csyxhIcon = API.baseUrl + "/app/index/csyxh/icon";

    //领取钻石
    public static final String receiveDiamond = API.baseUrl + "/app/index/ad/receiveDiamond";
    //领取钻石状态
    public static final String receiveDiamondInfo = API.baseUrl + "/app/user/receiveDiamondInfo";
    //看图搜图
    public static final String imgSearchInfo = API.baseUrl + "/app/user/imgSearchInfo";


    /**
     * Fetched by fetchTabs with a network-then-cache policy.
     */
    final String tabsUrl = API.baseUrl + "/app/index/tabs";


    /**
     * Takes a section id and returns a raw string body.
     */
    final String sectionDetailUrl = API.baseUrl + "/app/section/detail";

    /**
     * Paged by a cursor string rather than an index.
     */
    final String sectionWorksUrl = API.baseUrl + "/app/section/works";

    final String floatAdUrl = API.baseUrl + "/app/index/ad/float";


    /**
     * Public so callers can pass it to fetchArticles, which takes the URL as an argument rather
     * than choosing it.
     */
    public final String articlePageUrl = API.baseUrl + "/app/index/article/page";

    //文章收藏
    public final String collectArticleUrl = API.baseUrl + "/app/collect/v2/content/article";

    //文章搜索
    public final String searchArticlePageUrl = API.baseUrl + "/app/search/article/page";

    //为你推荐
    public final String recommendIdsUrl = API.baseUrl + "/app/index/recommend/ids";

    //根据ids加载作品列表
    public final String worksLoadUrl = API.baseUrl + "/app/works/load";

    /**
     * Private so that every caller goes through getInstance.
     */
    private HomeApi() {
    }

    /**
     * Double-checked creation: the second null check inside the class lock stops two threads that
     * both passed the first check from creating two instances.
     */
    public static HomeApi getInstance() {
        if (instance == null) {
            synchronized (HomeApi.class) {
                if (instance == null) {
                    instance = new HomeApi();
                }
            }
        }
        return instance;
    }

    /**
     * Sends no parameters and parses the body as ImgSearchInfoBean.
     */
    public void fetchImgSearchInfo(Callback2<ImgSearchInfoBean> callback2) {
        API.<ImgSearchInfoBean>newRequest(imgSearchInfo)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleImgSearchError(callback2, e))
                .execute(ImgSearchInfoBean.class);
    }

    /**
     * Passes only the message, so a throwable without a message reaches onFailure as null.
     */
    private static void handleImgSearchError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Sends no parameters and parses the body as ReceiveDiamondInfoBean.
     */
    public void fetchReceiveDiamondInfo(Callback2<ReceiveDiamondInfoBean> callback2) {
        API.<ReceiveDiamondInfoBean>newRequest(receiveDiamondInfo)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleReceiveDiamondInfoError(callback2, e))
                .execute(ReceiveDiamondInfoBean.class);
    }

    private static void handleReceiveDiamondInfoError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Sends no parameters and parses the body as HomeADBean, the same type the icon and float ad
     * requests use.
     */
    public void fetchReceiveDiamond(Callback2<HomeADBean> callback2) {
        API.<HomeADBean>newRequest(receiveDiamond)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleReceiveDiamondError(callback2, e))
                .execute(HomeADBean.class);
    }

    private static void handleReceiveDiamondError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    //csyxh icon
    public void fetchCsyxhIcon(Callback2<HomeADBean> callback2) {
        // Same bean type and error path as fetchReceiveDiamond; only the URL differs.
        API.<HomeADBean>newRequest(csyxhIcon)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleCsyxhIconError(callback2, e))
                .execute(HomeADBean.class);
    }

    private static void handleCsyxhIconError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * The varargs array goes out as a single ids parameter; calling with no ids sends an empty
     * array.
     */
    public void fetchWorksByIds(Callback2<JSONObject> callback2, Long... ids) {
        API.<JSONObject>newRequest(worksLoadUrl)
                .onSuccess(callback2::onSuccess)
                .addParam("ids", ids)
                .onError2(e -> handleWorksByIdsError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void handleWorksByIdsError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * The server parameter is spelled preLoadCount even though the Java argument is preloadCount.
     */
    public void fetchRecommendIds(int preloadCount, Callback2<RecommendIdsBean> callback2) {
        API.<RecommendIdsBean>newRequest(recommendIdsUrl)
                .onSuccess(callback2::onSuccess)
                .addParam("preLoadCount", preloadCount)
                .onError2(e -> handleRecommendIdsError(callback2, e))
                .execute(RecommendIdsBean.class);
    }

    private static void handleRecommendIdsError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Parameters depend on the URL. The collect-article URL gets favoriteId, only when id > 0,
     * plus fromValue. Any other URL gets id, only when id > 0, plus index set to page and a fixed
     * size of 20. Example: articlePageUrl with id 0 and page 2 sends index 2 and size 20 with no
     * id. A non-empty keywords value adds word in both cases. id is unboxed for the comparison, so
     * it must not be null.
     */
    public void fetchArticles(String url, Long id, int page, String fromValue, String keywords, Callback2<JSONObject> callback2) {
        API.RequestBuilder2 requestBuilder2 = API.<JSONObject>newRequest(url)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleArticlesError(callback2, e));
        // Compares by string value, so any string equal to collectArticleUrl takes the favorites
        // branch.
        if (Objects.equals(getInstance().collectArticleUrl, url)) {
            if (id > 0)
                requestBuilder2.addParam("favoriteId", id);
            requestBuilder2.addParam("fromValue", fromValue);
        } else {
            if (id > 0)
                requestBuilder2.addParam("id", id);
            requestBuilder2.addParam("index", page);
            requestBuilder2.addParam("size", 20);
        }

        // An empty or null keyword sends no word parameter at all, instead of an empty one.
        if (!StringUtils2.isEmpty(keywords)){
            requestBuilder2.addParam("word", keywords);
        }

        requestBuilder2
                .execute(JSONObject.class);
    }

    private static void handleArticlesError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Sends no parameters and parses the body as HomeADBean.
     */
    public void fetchFloatAd(Callback2<HomeADBean> callback2) {
        API.<HomeADBean>newRequest(floatAdUrl)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleFloatAdError(callback2, e))
                .execute(HomeADBean.class);
    }

    private static void handleFloatAdError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Both the id and the cursor are sent as given; the caller supplies the next cursor from the
     * previous response.
     */
    public void fetchSectionWorks(Long sectionId, String cursor, Callback2<JSONObject> callback2) {
        API.<JSONObject>newRequest(sectionWorksUrl)
                .onSuccess(callback2::onSuccess)
                .addParam("id", sectionId)
                .addParam("cursor", cursor)
                .onError2(e -> handleSectionWorksError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void handleSectionWorksError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Returns the raw response string, leaving parsing to the caller.
     */
    public void fetchSectionDetail(Long sectionId, Callback2<String> callback2) {
        API.<String>newRequest(sectionDetailUrl)
                .onSuccess(callback2::onSuccess)
                .addParam("id", sectionId)
                .onError2(e -> handleSectionDetailError(callback2, e))
                .execute(String.class);
    }

    private static void handleSectionDetailError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and returns the cached response
     * only when that request fails, so tabs can still load offline after one successful fetch.
     */
    public void fetchTabs(Callback2<String> callback2) {
        API.<String>newRequest(tabsUrl)
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleTabsError(callback2, e))
                .execute(String.class);
    }

    private static void handleTabsError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Index-based paging of the followed-works feed, with the top activity attached as the request
     * context.
     */
    public void fetchObservedWorks(int index, Callback2<JSONObject> callback2) {
        API.<JSONObject>newRequest(observeWorksPage)
                .addParam("index", index)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleObservedWorksError(callback2, e))
                .execute(JSONObject.class);
    }

    /**
     * Same message-only error forwarding as the other handlers.
     */
    private static void handleObservedWorksError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * The count is fixed at 20, and fromValue is added only when it is non-empty.
     */
    public void fetchRecommendPage(String fromValue, Callback2<JSONObject> callback2) {
        API.RequestBuilder2 requestBuilder = API.<JSONObject>newRequest(recommendPage)
                .addParam("count", 20)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleRecommendPageError(callback2, e));
        if (!StringUtils2.isEmpty(fromValue))
            requestBuilder
                .addParam("fromValue", fromValue);
        requestBuilder.execute(JSONObject.class);
    }

    private static void handleRecommendPageError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Sends no parameters; the response is parsed as a JSONObject.
     */
    public void fetchRecommendLayout(Callback2<JSONObject> callback2) {
        API.<JSONObject>newRequest(recommendLayout)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleRecommendLayoutError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void handleRecommendLayoutError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Sends no parameters and returns the raw string, leaving parsing to the caller.
     */
    public void fetchFollowType(Callback2<String> callback2) {
        API.<String>newRequest(followType)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleFollowTypeError(callback2, e))
                .execute(String.class);
    }

    private static void handleFollowTypeError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Index-based paging of the endpoint used when nothing is followed, returning the raw string.
     */
    public void fetchNoObserveList(int index, Callback2<String> callback2) {
        API.<String>newRequest(noObserveList)
                .addParam("index", index)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleNoObserveListError(callback2, e))
                .execute(String.class);
    }

    private static void handleNoObserveListError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * The caller chooses the search URL, so one method serves several search endpoints that share
     * index and word parameters.
     */
    public void fetchSearchResults(String url, int index, String keyword, Callback2<String> callback2) {
        API.<String>newRequest(url)
                .addParam("index", index)
                .addParam("word", keyword)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleSearchResultsError(callback2, e))
                .execute(String.class);
    }

    private static void handleSearchResultsError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * The caller chooses the URL, which lets one method page any endpoint that takes only an
     * index.
     */
    public void fetchPagedList(String url, int index, Callback2<String> callback2) {
        API.<String>newRequest(url)
                .addParam("index", index)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handlePagedListError(callback2, e))
                .execute(String.class);
    }

    private static void handlePagedListError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Index-based paging of the painter entry works, parsed as a JSONObject.
     */
    public void fetchPainter(int index, Callback2<JSONObject> callback2) {
        API.<JSONObject>newRequest(painter)
                .addParam("index", index)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handlePainterError(callback2, e))
                .execute(JSONObject.class);
    }

    private static void handlePainterError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }

    /**
     * Without an account, or with account id 0, it returns before any request, so the callback
     * gets neither onSuccess nor onFailure.
     */
    public void fetchRecommendPainters(Callback2<String> callback2) {
        if (Env.accountVo == null || Env.accountVo.getId() == 0) {
            return;
        }
        API.<String>newRequest(recommendPainters)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback2::onSuccess)
                .onError2(e -> handleRecommendPaintersError(callback2, e))
                .execute(String.class);
    }

    /**
     * Reached only when the request was actually sent, after the account check passed.
     */
    private static void handleRecommendPaintersError(Callback2 callback2, Throwable e) throws Exception {
        callback2.onFailure(e.getMessage());
    }
}
