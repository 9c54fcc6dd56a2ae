/*
 * Wraps many of the app's backend endpoints behind a single lazily created CommonApi object. Most
 * methods fill an API.newRequest builder with parameters, sometimes attach loading or progress UI
 * tied to the top activity or the current context, and pass the parsed result, or the error's
 * message, to a Callback2. Endpoint URLs are strings built from API.baseUrl. Posting a comment is
 * a chain: checkCommentSecurity gets a sign and timestamp, may run a Tencent captcha held in the
 * shared captchaDialog field, and then calls submitComment. getSslCertificate and reportBrowseTime
 * skip the builder and send plain OkHttp GET calls. The last group of methods are aliases that
 * forward to the request methods above them.
 */
package com.pellerex.hst.ui.common.api;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.API.RequestBuilder2;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.CertificatesBean;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.WorksBean;
import com.pellerex.hst.api.exception.BizException;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.manage.ScoreWindowManage;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.bean.AICreativeInfoBean;
import com.pellerex.hst.ui.common.bean.ArticleDetailBean;
import com.pellerex.hst.ui.common.bean.CommentBean;
import com.pellerex.hst.ui.common.bean.CustomizeEmojiBean;
import com.pellerex.hst.ui.common.bean.DonateBean;
import com.pellerex.hst.ui.common.bean.DownloadCheckBean;
import com.pellerex.hst.ui.common.bean.DownloadOptionBean;
import com.pellerex.hst.ui.common.bean.FirstOrderDiscountBean;
import com.pellerex.hst.ui.common.bean.PackagePriceBean;
import com.pellerex.hst.ui.common.bean.PreferenceOptionListBean;
import com.pellerex.hst.ui.common.bean.PreferenceOptionsBean;
import com.pellerex.hst.ui.common.bean.PublicKeyBean;
import com.pellerex.hst.ui.common.bean.TagDetailBean;
import com.pellerex.hst.ui.common.bean.TagSearchBean;
import com.pellerex.hst.ui.common.bean.ThemeConfigBean;
import com.pellerex.hst.ui.common.bean.UpgradeBean;
import com.pellerex.hst.ui.common.bean.UserPreferences;
import com.pellerex.hst.ui.module.mine.bean.CBAccountBean;
import com.pellerex.hst.ui.module.mine.bean.UserBean;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.ui.widget.emoji.event.CustomizeEmojiUpdateEvent;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.captchasdk.TCaptchaDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only mutable state is the static instance reference and the captchaDialog field. Every URL
 * field is final and never reassigned, so a changed base URL only takes effect where a string is
 * built again.
 */
public class CommonApi {
    /**
     * Set once by getInstance and kept for the life of the process. The private constructor stops
     * other code from creating a second copy.
     */
    private static CommonApi instance;
    /**
     * Each static URL is concatenated once, when the class is initialised, so it holds whatever
     * API.baseUrl was at that moment. Later changes to API.baseUrl do not reach these strings.
     */
    public static final String followPainter = API.baseUrl + "/app/social/painter/follow";
    public static final String config = API.baseUrl + "/app/common/config";
    public static final String hisShare = API.baseUrl + "/app/user/watch/share_works";
    public static final String userInfo = API.baseUrl + "/app/user/watch/info";
    public static final String hasNewWork = API.baseUrl + "/app/index/follow/followed/has_new";
    public static final String like = API.baseUrl + "/app/like/like";
    public static final String collect = API.baseUrl + "/app/collect/v2/collect";
    public static final String workDetail = API.baseUrl + "/app/works/detail";
    public static final String addComment = API.baseUrl + "/app/comment/add";
    public static final String counter = API.baseUrl + "/app/counter/record";
    public static final String comments = API.baseUrl + "/app/comment/template";
    public static final String mayLike = API.baseUrl + "/app/works/relative";
    public static final String workComments = API.baseUrl + "/app/comment/page";
    public static final String deleteComment = API.baseUrl + "/app/comment/delete";
    public static final String inform = API.baseUrl + "/app/inform/inform";
    public static final String unread = API.baseUrl + "/app/message/unread";
    public static final String getCollectInfo = API.baseUrl + "/app/user/ext/form_item";
    public static final String commitCollectInfo = API.baseUrl + "/app/user/ext/save_ext";
    public static final String getCollectFolder = API.baseUrl + "/app/collect/v2/favorite_oneself_list";
    public static final String getSubscribeList = API.baseUrl + "/app/collect/v2/favorite_subscribe_list";
    public static final String modifyOrCreateFolder = API.baseUrl + "/app/collect/create_update_favorite";
    public static final String mveCollectWork = API.baseUrl + "/app/collect/v2/mv_favorite_collect";
    public static final String collectList = API.baseUrl + "/app/collect/v2/object_collect_favorites";
    public static final String cancelCol = API.baseUrl + "/app/collect/v2/un_favorite_collect";
    public static final String checkCommitInfo = API.baseUrl + "/app/user/ext/is_submit";
    public static final String folderDetail = API.baseUrl + "/app/collect/v2/favorite_detail";
    public static final String collectWork = API.baseUrl + "/app/collect/v2/content/works";
    public static final String relevantTags = API.baseUrl + "/app/search/relevant_tags";
    public static final String searchPainter = API.baseUrl + "/app/search/painter/page";
    public static final String searchWork = API.baseUrl + "/app/search/works/page";
    public static final String userFolder = API.baseUrl + "/app/collect/v2/favorite_user_list";
    public static final String workTags = API.baseUrl + "/app/works/tag/page";
    public static final String searchDynamic = API.baseUrl + "/app/search/dynamic/page";
    public static final String searchUser = API.baseUrl + "/app/search/user/page";
    public static final String filterGroups = API.baseUrl + "/app/search/works/filter_groups";
    public static final String tagDetail = API.baseUrl + "/app/tag/detail";
    public static final String shareLink = API.baseUrl + "/app/common/share_link";
    public static final String downloadCheck = API.baseUrl + "/app/works/download/check";
    public static final String payCharge = API.baseUrl + "/app/pay/charge";
    public static final String isSubmitPreference = API.baseUrl + "/app/user/preference/isSubmit";
    public static final String preferenceOptionList = API.baseUrl + "/app/user/preferenceOption/list";
    public static final String preferenceSubmit = API.baseUrl + "/app/user/preference/submit";
    public static final String preferenceOptions = API.baseUrl + "/app/resource/preference/options";
    public static final String preferenceNotLike = API.baseUrl + "/app/user/preference/not_like";
    public static final String packagePrice = API.baseUrl + "/app/works/advance/collection";
    public static final String articleDetail = API.baseUrl + "/app/article/detail";
    public static final String isShowDiamond = API.baseUrl + "/app/saleCurrency/isShowDiamond";
    public static final String firstOrderDiscount = API.baseUrl + "/app/user/firstOrderDiscount";
    public static final String tipText = API.baseUrl + "/app/works/tipText";
    public static final String preferenceList = API.baseUrl + "/app/user/preference/list";
    public static final String preferenceCount = API.baseUrl + "/app/user/preferenceCount";
    public static final String tagSearch = API.baseUrl + "/app/tag/preference/search";
    public static final String donateConfig = API.baseUrl + "/app/donate/config";
    public static final String donateSubmit = API.baseUrl + "/app/donate/submit";
    public static final String diamondAccount = API.baseUrl + "/app/diamond/account";
    public static final String commonInitialize = API.baseUrl + "/app/common/initialize";
    public static final String toggleFavoriteSubscribe = API.baseUrl + "/app/collect/v2/toggle_favorite_subscribe";
    public static final String userCommentColors = API.baseUrl + "/app/comment/userCommentColors";
    public static final String commonTipText = API.baseUrl + "/app/common/tipText";
    public static final String customizeEmoticonList = API.baseUrl + "/app/customizeEmoticon/list";
    public static final String customizeEmoticonAdd = API.baseUrl + "/app/customizeEmoticon/add";
    public static final String customizeEmoticonRemove = API.baseUrl + "/app/customizeEmoticon/remove";
    public static final String searchImage = API.baseUrl + "/app/cplus/searchImage";
    public static final String searchImageInfo = API.baseUrl + "/app/cplus/searchImage/info";
    public static final String searchImageHistories = API.baseUrl + "/app/cplus/searchImageHistories";
    public static final String customizeEmoticonDetail = API.baseUrl + "/app/customizeEmoticon/detail";
    public static final String teenModeInfo = API.baseUrl + "/app/user/teenMode/info";
    public static final String atUserList = API.baseUrl + "/app/search/atUser/list";
    public static final String publicKey = API.baseUrl + "/app/ad/publicKey";
    public static final String completeAD = API.baseUrl + "/app/ad/complete";
    public static final String updateWorksLayout = API.baseUrl + "/app/user/updateWorksLayout";
    public static final String getWorksLayout = API.baseUrl + "/app/user/getWorksLayout";
    public static final String batchCollects = API.baseUrl + "/app/collect/v2/batch_collects";
    public static final String clipboard = API.baseUrl + "/app/common/clipboard";
    public static final String themeConfig = API.baseUrl + "/app/common/themeConfig";
    public static final String getSslCertificate = API.baseUrl + "/app/common/getSslCertificate";
    public static final String aiCreativeInfo = API.baseUrl + "/app/works/ai/creativeInfo";
    public static final String aiFilterGroups = API.baseUrl + "/app/works/ai/style/list";
    public static final String aiFilter = API.baseUrl + "/app/works/ai_filter";
    public static final String drawSameCheckCount = API.baseUrl + "/app/ai/spirit/drawSame/checkCount";
    public static final String isHideAiPaintingArea = API.baseUrl + "/app/common/isHideAiPaintingArea";
    public static final String upgrade = API.baseUrl + "/app/common/upgrade";
    /**
     * These non-static finals are built when the singleton is constructed, not when the class
     * loads. In practice both happen at roughly the first getInstance call, and each string keeps
     * the base URL of that moment.
     */
    public final String suggestUrl = API.baseUrl + "/app/search/suggest";
    public final String hottestWordUrl = API.baseUrl + "/app/search/hottest_word_ext";
    public final String searchResultUrl = API.baseUrl + "/app/search/result";
    public final String batchCollectUrl = API.baseUrl + "/app/collect/v2/batch_collect";
    public final String deleteFavoriteUrl = API.baseUrl + "/app/collect/delete_favorite";
    public final String pushTagsUrl = API.baseUrl + "/app/user/push_tags";
    public final String unreadChatUrl = API.baseUrl + "/app/chat/pm/unread";
    public final String securityAddUrl = API.baseUrl + "/app/comment/security_add";
    public final String securityCheckUrl = API.baseUrl + "/app/comment/security_check";
    /**
     * With no access modifier, these URLs are visible only inside com.pellerex.hst.ui.common.api.
     * Outside code reaches them only through the request methods.
     */
    final String repliesUrl = API.baseUrl + "/app/comment/replies";
    final String getCommentUrl = API.baseUrl + "/app/comment/get";
    final String layoutsUrl = API.baseUrl + "/app/common/layouts";
    final String showcaseUrl = API.baseUrl + "/app/showcase/list4painter";
    final String createRelationUrl = API.baseUrl + "/app/auth/createRelation";
    final String advanceContentsUrl = API.baseUrl + "/app/works/advance/contents";
    final String advanceDownloadUrl = API.baseUrl + "/app/user/advance/content/download";
    final String advanceListUrl = API.baseUrl + "/app/user/advance/content/list";
    final String accountDetailUrl = API.baseUrl + "/app/user/account/detail";
    final String growthShareUrl = API.baseUrl + "/app/growthTask/share";
    /**
     * Blank finals: Java requires the constructor to assign each one exactly once, and it does so
     * below.
     */
    final String browseTimeLogUrl;
    final String downloadOptionUrl;
    final String downloadUrl;
    final String coinAccountUrl;
    final String followUserUrl;
    final String suggestFullUrl;

    /**
     * Private, so getInstance is the only way to get an object. browseTimeLogUrl is a fixed
     * absolute URL, while the other five fields here are built from API.baseUrl like the
     * declarations above.
     */
    private CommonApi() {
        browseTimeLogUrl = "https://project-dev.log.example/logstores/browse_time/track_ua.gif";
        downloadOptionUrl = API.baseUrl + "/app/works/download/option";
        downloadUrl = API.baseUrl + "/app/works/download";
        coinAccountUrl = API.baseUrl + "/app/user/coinAccount";
        followUserUrl = API.baseUrl + "/app/social/user/follow";
        suggestFullUrl = API.baseUrl + "/app/search/suggest_full";
    }

    /**
     * Lazy double-checked creation. The first caller builds the object inside a lock on
     * CommonApi.class, and every later caller gets the same reference back.
     */
    public static CommonApi getInstance() {
        // This check runs without the lock, so once instance is set, calls skip synchronisation
        // entirely.
        if (instance == null) {
            synchronized (CommonApi.class) {
                // Checked again inside the lock. If two threads both passed the outer check, the
                // second to enter sees the object the first created and does not build another.
                if (instance == null) {
                    instance = new CommonApi();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches one page of a user's shared works with a fixed page size of 10 and objectType 1. The
     * caller's index is passed through unchanged, and the JSON result goes straight to the
     * callback.
     */
    public void getHisShareWorks(long id, int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(hisShare)
                .addParam("id", id)
                .addParam("index", index)
                .addParam("size", 10)
                .addParam("objectType", 1)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    // Only the exception's message text reaches the caller, so the exception type
                    // is lost here. getMessage may also be null, in which case onFailure receives
                    // null.
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }
    /**
     * Follows or unfollows depending on the follow flag, and the server's reply is handed on as a
     * raw String. It shares the objectType 1 parameter with getHisShareWorks.
     */
    public void followPainter(long id, boolean follow, Callback2<String> callback) {
        API.<String>newRequest(followPainter)
                .addParam("id", id)
                .addParam("follow", follow)
                .addParam("objectType", 1)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Delegates to likeObject with objectType 1, so the request goes to the like endpoint and the
     * callback gets the Boolean that endpoint returns.
     */
    public void collectWork(long workId, boolean isLike, Callback2<Boolean> callback) {
        likeObject(workId, 1, isLike, callback);
    }

    /**
     * Sends a collect or uncollect request for any object type. A null success body is a plain
     * success. A non-null body is read as a limit notice that the user sees as a toast or a
     * dialog.
     */
    public void collectObject(long objectId, boolean isCollect, int objectType, Callback2<JSONObject> callback) {
        // Runs before the request is built, so it fires on every call whatever the outcome.
        // likeObject, addComment and submitComment make the same call first.
        ScoreWindowManage.INSTANCE.showScoreWindow();
        RequestBuilder2 builder = API.<JSONObject>newRequest(collect)
                .addParam("objectId", objectId)
                .addParam("objectType", objectType)
                .addParam("collect", isCollect)
                .onSuccess((JSONObject object) -> {
                    // A null body is the normal success path, and the callback receives null
                    // rather than an object.
                    if (object == null) {
                        callback.onSuccess(object);
                    } else {
                        // When the body is non-null, it must carry a limitData object with link
                        // and text strings. In this branch the callback is never notified, neither
                        // onSuccess nor onFailure.
                        JSONObject limitData = object.getJSONObject("limitData");
                        String link = limitData.getString("link");
                        String text = limitData.getString("text");
                        // On the Env.isCplus path the user only sees a toast and no dialog is
                        // built, so the link is not used.
                        if (Env.isCplus()) {
                            ToastUtils.showStyled("内容已达上限~");
                            return;
                        }
                        // The dialog is shown on HstApplication's current context, not on the
                        // activity from ActivityStackManager.
                        new CommonDialog.Builder(HstApplication.getCurrentContext())
                                .setMessage(text)
                                .useCustomLayout(R.layout.app_dialog_yes_and_no)
                                .setRightText("了解更多")
                                .setLeftText("取消")
                                .setListener(v -> {
                                    // The analytics event is recorded before the config check, so
                                    // it is logged even when navigation is then refused.
                                    BuriedPointUtil.INSTANCE.onEvent(HstApplication.getCurrentContext(), "plus", "collection-learnmore");
                                    // The link comes from limitData, yet the page opens only when
                                    // Env.configBean is loaded. If it is missing, a config fetch
                                    // starts and the user is asked to retry, and no page opens.
                                    if (Env.configBean == null) {
                                        HstApplication.fetchConfig();
                                        ToastUtils.showStyled("配置错误,请重试");
                                        return;
                                    }
                                    // The limit link is passed to CommonWebActivity through a
                                    // Bundle under the CommonWebActivity_weburl key.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("CommonWebActivity_weburl", link);
                                    ActivityUtils.startActivity(bundle, CommonWebActivity.class);
                                }).create().show();
                    }
                })
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        // Only objectType 1 gets a loading indicator on the top activity. Other object types run
        // with no loading UI.
        if (objectType == 1) {
            builder.withLoading(ActivityStackManager.getInstance().getTopActivity(), true);
        }
        builder.execute(JSONObject.class);
    }

    /**
     * Likes or unlikes any object type. The Boolean from the server is passed to the callback, and
     * errors keep only their message.
     */
    public void likeObject(long objectId, int objectType, boolean isLike, Callback2<Boolean> callback) {
        ScoreWindowManage.INSTANCE.showScoreWindow();
        API.<Boolean>newRequest(like)
                .addParam("objectId", objectId)
                .addParam("objectType", objectType)
                .addParam("like", isLike)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(Boolean.class);
    }

    /**
     * Loads the common config as a raw String. Error toasts are off, so failures reach the caller
     * only through onFailure.
     */
    public void getConfig(Callback2<String> callback) {
        API.<String>newRequest(config)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .setShowErrorToast(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Loads one work by id, and execute(WorksBean.class) has the builder map the response into
     * that bean before the callback gets it.
     */
    public void getWorkDetail(long id, Callback2<WorksBean> callback) {
        API.<WorksBean>newRequest(workDetail)
                .addParam("id", id)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(WorksBean.class);
    }

    /**
     * Same pattern as getWorkDetail, but for a user profile: the id goes in and a UserBean comes
     * out.
     */
    public void getUserInfo(long id, Callback2<UserBean> callback) {
        API.<UserBean>newRequest(userInfo)
                .addParam("id", id)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(UserBean.class);
    }

    /**
     * lastAt is sent exactly as the caller formats it. The server answers with a Boolean that says
     * whether followed painters have new works.
     */
    public void checkNewWork(String lastAt, Callback2<Boolean> callback) {
        API.<Boolean>newRequest(hasNewWork)
                .addParam("lastAt", lastAt)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(Boolean.class);
    }

    /**
     * Posts a comment through the plain add endpoint, with no sign or captcha, unlike the
     * checkCommentSecurity and submitComment chain.
     */
    public void addComment(long resourceId, String content, int resourceType, long colorId, Callback2<String> callback) {
        ScoreWindowManage.INSTANCE.showScoreWindow();
        RequestBuilder2 builder = API.<String>newRequest(addComment)
                .addParam("resourceId", resourceId)
                .addParam("content", content)
                .addParam("resourceType", resourceType)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        // colorId is sent only when positive. Passing 0 or a negative value leaves the field out
        // of the request entirely.
        if (colorId > 0) {
            builder.addParam("colorId", colorId);
        }
        builder.execute(String.class);
    }

    /**
     * Fetches a single comment by id as raw JSON, with no context or loading UI attached.
     */
    public void getComment(long id, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(getCommentUrl)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Pages through the replies under one parent comment. Only index is sent, so the page size is
     * whatever the server defaults to.
     */
    public void getCommentReplies(long parentCommentId, int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(repliesUrl)
                .addParam("index", index)
                .addParam("parentCommentId", parentCommentId)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Sends the whole codes array as one parameter. getConfigs further down forwards here.
     */
    public void getLayouts(String[] codes, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(layoutsUrl)
                .addParam("codes", codes)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Bridge from the captcha dialog back to the comment flow. pass receives the verified ticket
     * and random string, in that order.
     */
    interface CaptchaCallback {
        void pass(String ticket, String randStr);
    }

    /**
     * Fetches a painter's showcase list as a raw String.
     */
    public void getShowcase(long painterId, Callback2<String> callback) {
        API.<String>newRequest(showcaseUrl)
                .addParam("painterId", painterId)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Links a third-party login to the account. The platform, code and state values are forwarded
     * exactly as given.
     */
    public void createRelation(int platform, String code, long state, Callback2<String> callback) {
        API.<String>newRequest(createRelationUrl)
                .addParam("platform", platform)
                .addParam("code", code)
                .addParam("state", state)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Returns the advance contents of a work as a raw String.
     */
    public void getAdvanceContents(long id, Callback2<String> callback) {
        API.<String>newRequest(advanceContentsUrl)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Either id can be skipped by passing -1. Any other value, 0 included, is sent, so both ids
     * may go out together.
     */
    public void getAdvanceDownload(long userAdvanceContentId, long worksAdvanceContentId, Callback2<String> callback) {
        // withProgress ties a progress UI to the top activity for the length of this download
        // request.
        RequestBuilder2 builder = API.<String>newRequest(advanceDownloadUrl)
                .onSuccess(callback::onSuccess)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (worksAdvanceContentId != -1) {
            builder.addParam("worksAdvanceContentId", worksAdvanceContentId);
        }
        if (userAdvanceContentId != -1) {
            builder.addParam("userAdvanceContentId", userAdvanceContentId);
        }
        builder.execute(String.class);
    }

    /**
     * Pages a user's advance content list with a fixed page size of 20. index is declared as a
     * long here, while other pagers use int.
     */
    public void getAdvanceList(long index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(advanceListUrl)
                .addParam("index", index)
                .addParam("size", 20)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Asks for a share link with a progress UI shown on the top activity. type picks the kind of
     * object being shared.
     */
    public void getShareLink(long id, int type, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(shareLink)
                .addParam("id", id)
                .addParam("type", type)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Reads the account detail as raw JSON, with no parameters and no UI.
     */
    public void getAccountDetail(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(accountDetailUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Calls the growth-task share endpoint and passes back its raw String.
     */
    public void getGrowthShare(Callback2<String> callback) {
        API.<String>newRequest(growthShareUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Reads the download quality options, which are mapped into a DownloadOptionBean.
     */
    public void getDownloadOptions(Callback2<DownloadOptionBean> callback) {
        API.<DownloadOptionBean>newRequest(downloadOptionUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(DownloadOptionBean.class);
    }

    /**
     * Asks for the download address of one image of a work at the chosen quality. onSuccess is
     * registered before the parameters, and that is fine because the builder is only sent at
     * execute.
     */
    public void getDownloadUrl(long id, long imageId, int downloadQuality, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(downloadUrl)
                .onSuccess(callback::onSuccess)
                .addParam("id", id)
                .addParam("imageId", imageId)
                .addParam("downloadQuality", downloadQuality)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Reads the coin account as a CBAccountBean.
     */
    public void getCoinAccount(Callback2<CBAccountBean> callback) {
        API.<CBAccountBean>newRequest(coinAccountUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(CBAccountBean.class);
    }

    /**
     * id is a boxed Long, so the caller can pass null, and it goes to addParam unchanged.
     */
    public void followUser(Long id, boolean follow, Callback2<String> callback) {
        API.<String>newRequest(followUserUrl)
                .addParam("id", id)
                .addParam("follow", follow)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Full suggestion search for a word, returned as a raw String.
     */
    public void searchSuggestFull(String word, Callback2<String> callback) {
        API.<String>newRequest(suggestFullUrl)
                .addParam("word", word)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Searches users by word with a fixed page size of 20.
     */
    public void searchUsers(String word, int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(searchUser)
                .addParam("word", word)
                .addParam("index", index)
                .addParam("size", 20)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Loads one tag's detail as a TagDetailBean.
     */
    public void getTagDetail(long id, Callback2<TagDetailBean> callback) {
        API.<TagDetailBean>newRequest(tagDetail)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(TagDetailBean.class);
    }

    /**
     * Reads the filter groups for work search as a raw String.
     */
    public void getFilterGroups(Callback2<String> callback) {
        API.<String>newRequest(filterGroups)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }
    /**
     * Removes the given objects from one favorite folder. objectType is fixed at 1, so this only
     * covers that type.
     */
    public void cancelCollect(List<Long> objectIds, long favoriteId, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(cancelCol)
                .addParam("favoriteId", favoriteId)
                .addParam("objectIds", objectIds)
                .addParam("objectType", 1)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * objectId and objectType are added only when positive, so passing 0 asks for the list without
     * that filter. sortType is always sent.
     */
    public void getCollectList(int objectType, long objectId, int sortType, Callback2<JSONObject> callback) {
        RequestBuilder2<JSONObject> builder = API.<JSONObject>newRequest(collectList);
        if (objectId > 0) {
            builder.addParam("objectId", objectId);
        }
        if (objectType > 0) {
            builder.addParam("objectType", objectType);
        }
        builder.addParam("sortType", sortType)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * The endpoint is chosen by the caller, so this one method can page several folder lists. id
     * is included only when positive.
     */
    public void getCollectFolderList(int index, String url, long id, Callback2<JSONObject> callback) {
        RequestBuilder2 builder = API.<JSONObject>newRequest(url)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (id > 0) {
            builder.addParam("id", id);
        }
        builder.addParam("index", index)
                .execute(JSONObject.class);
    }

    /**
     * Saves the user's extended profile form, with hobbyIds sent as a list parameter.
     */
    public void saveCollectInfo(int sex, int ageLevelId, List<Integer> hobbyIds, Callback2<String> callback) {
        API.<String>newRequest(commitCollectInfo)
                .addParam("sex", sex)
                .addParam("ageLevelId", ageLevelId)
                .addParam("hobbyIds", hobbyIds)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);

    }

    /**
     * Fetches the extended profile form definition as a raw String.
     */
    public void getCollectInfoForm(Callback2<String> callback) {
        API.<String>newRequest(getCollectInfo)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Deletes a comment by id, and the JSON reply goes to the callback.
     */
    public void deleteComment(long id, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(deleteComment)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Files a report with its content text. Progress is shown on the current context rather than
     * on the top activity.
     */
    public void reportInform(long resourceId, int resourceType, String content, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(inform)
                .addParam("resourceId", resourceId)
                .addParam("resourceType", resourceType)
                .addParam("content", content)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Asks whether the extended profile form was already submitted, as a Boolean.
     */
    public void checkCollectInfoSubmitted(Callback2<Boolean> callback) {
        API.<Boolean>newRequest(checkCommitInfo)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(Boolean.class);
    }

    /**
     * Loads the comment templates using the top activity as the request context.
     */
    public void getCommentTemplates(Callback2<String> callback) {
        API.<String>newRequest(comments)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * The count is sent as the string "10", not as a number.
     */
    public void getMayLike(long id, Callback2<String> callback) {
        API.<String>newRequest(mayLike)
                .addParam("id", id)
                .addParam("count", "10")
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Loads one favorite folder's detail by id.
     */
    public void getFolderDetail(long id, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(folderDetail)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Pages comments on any resource, and the caller sets the page size. getComments forwards
     * here.
     */
    public void getWorkComments(int index, long resourceId, int resourceType, int size, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(workComments)
                .addParam("index", index)
                .addParam("resourceId", resourceId)
                .addParam("resourceType", resourceType)
                .addParam("size", size)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Unread message count as an Integer. Errors are not toasted, so a failure here is silent in
     * the UI.
     */
    public void getUnreadCount(Callback2<Integer> callback) {
        API.<Integer>newRequest(unread)
                .setShowErrorToast(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(Integer.class);
    }

    /**
     * Records one counter event. recordCounters posts to the same URL but sends an array under
     * rids instead of a single rid. Error toasts are off for both.
     */
    public void recordCounter(long rid, int type, String field, Callback2<String> callback) {
        API.<String>newRequest(counter)
                .addParam("rid", rid)
                .addParam("type", type)
                .addParam("field", field)
                .setShowErrorToast(false)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Batch form of recordCounter. uploadShowIds turns a List into the long array this method
     * needs.
     */
    public void recordCounters(long[] rids, int type, String field, Callback2<String> callback) {
        API.<String>newRequest(counter)
                .addParam("rids", rids)
                .addParam("type", type)
                .addParam("field", field)
                .setShowErrorToast(false)
                .setContext(ActivityStackManager.getInstance().getTopActivity())
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Moves objects from favoriteId to toFavoriteId. Unlike cancelCollect, the caller sets
     * objectType here.
     */
    public void moveCollectWork(List<Long> objectIds, long favoriteId, long toFavoriteId, int objectType, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(mveCollectWork)
                .addParam("objectIds", objectIds)
                .addParam("objectType", objectType)
                .addParam("favoriteId", favoriteId)
                .addParam("toFavoriteId", toFavoriteId)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * One endpoint both creates and edits a folder, depending on the id that is passed. The
     * default flag is sent under the name def and the private flag under privacy.
     */
    public void modifyOrCreateFolder(String id, String name, String description, boolean isDefault, boolean isPrivate, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(modifyOrCreateFolder)
                .addParam("id", id)
                .addParam("name", name)
                .addParam("description", description)
                .addParam("privacy", isPrivate)
                .addParam("def", isDefault)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Pages works inside a folder. fromValue is passed through as the paging cursor the caller
     * received.
     */
    public void getCollectWorks(String fromValue, long favoriteId, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(collectWork)
                .addParam("favoriteId", favoriteId)
                .addParam("fromValue", fromValue)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Changes the folders of one object in a single request. Both lists are sent even when one is
     * empty.
     */
    public void batchCollect(int objectType, long objectId, List<Long> removeFavoriteIds,
                             List<Long> addFavoriteIds,
                             Callback2<String> callback) {
        API.<String>newRequest(batchCollectUrl)
                .addParam("objectId", objectId)
                .addParam("objectType", objectType)
                .addParam("removeFavoriteIds", removeFavoriteIds)
                .addParam("addFavoriteIds", addFavoriteIds)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Hottest search words, returned as a raw String.
     */
    public void getHottestWords(Callback2<String> callback) {
        API.<String>newRequest(hottestWordUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Lighter suggestion search for the same word input as searchSuggestFull, but sent to a
     * different endpoint.
     */
    public void searchSuggest(String word, Callback2<String> callback) {
        API.<String>newRequest(suggestUrl)
                .addParam("word", word)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Search result for a word, returned as a raw String.
     */
    public void searchResult(String word, Callback2<String> callback) {
        API.<String>newRequest(searchResultUrl)
                .addParam("word", word)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Deletes a favorite folder by id.
     */
    public void deleteFavorite(long favoriteId, Callback2<String> callback) {
        API.<String>newRequest(deleteFavoriteUrl)
                .addParam("favoriteId", favoriteId)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Tags related to a search word, returned as a raw String.
     */
    public void getRelevantTags(String word, Callback2<String> callback) {
        API.<String>newRequest(relevantTags)
                .addParam("word", word)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * First step of secure commenting. It may call showCaptcha, and it ends in submitComment,
     * which reports back to the same callback.
     */
    public void checkCommentSecurity(String content, long resourceId, int resourceType, long replyCommentId, long colorId, long customizeEmoticonId, Callback2<String> callback) {
        String trim = content.trim().replace("\u3000", "");
        RequestBuilder2 builder = API.<JSONObject>newRequest(securityCheckUrl)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onSuccess((JSONObject object) -> {
                    // The reply decides the path. sign and timestamp are read once and reused on
                    // both branches.
                    boolean needVerify = object.optBoolean("needVerify");
                    String sign = object.optString("sign");
                    long timestamp = object.optLong("timestamp");
                    // With no verification needed, empty randStr and ticket are passed, and
                    // submitComment drops empty strings, so neither is sent.
                    if (!needVerify) {
                        submitComment(sign, trim, resourceId, resourceType, replyCommentId, timestamp, "", "", colorId, customizeEmoticonId, callback);
                    } else {
                        // The captcha app id comes from the server, and submitComment runs only
                        // after the captcha result is a pass.
                        String captchaAppId = object.optString("captchaAppId");
                        showCaptcha(captchaAppId, (ticket, randStr) -> {
                            submitComment(sign, trim, resourceId, resourceType, replyCommentId, timestamp, randStr, ticket, colorId, customizeEmoticonId, callback);
                        });
                    }
                })
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        // Content is sent only when something is left after cleaning, so a comment that is only an
        // emoticon sends no content field.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(trim)) {
            builder.addParam("content", trim);
        }
        builder.execute(JSONObject.class);
    }

    /**
     * Second step, sending the signed comment. The sign and timestamp from the check must be
     * passed unchanged. Optional fields go out only when positive or non-empty.
     */
    public void submitComment(String sign, String content, long resourceId, int resourceType, long replyCommentId, long timestamp, String randStr, String ticket, long colorId, long customizeEmoticonId, Callback2<String> callback) {
        // Like the other write calls, this shows the score window before sending.
        ScoreWindowManage.INSTANCE.showScoreWindow();
        RequestBuilder2<String> builder = API.<String>newRequest(securityAddUrl)
                .withProgress(HstApplication.getCurrentContext(), true)
                .addParam("sign", sign)
                .addParam("resourceId", resourceId)
                .addParam("resourceType", resourceType)
                .addParam("timestamp", timestamp);
        // replyCommentId, colorId and customizeEmoticonId all use 0 or a negative value to mean
        // the field is absent.
        if (replyCommentId > 0) {
            builder.addParam("replyCommentId", replyCommentId);
        }
        if (colorId > 0) {
            builder.addParam("colorId", colorId);
        }
        // The parameter is sent under the lowercase name randstr, the same key the captcha result
        // uses.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(randStr)) {
            builder.addParam("randstr", randStr);
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(ticket)) {
            builder.addParam("ticket", ticket);
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(content)) {
            builder.addParam("content", content);
        }
        if (customizeEmoticonId > 0) {
            builder.addParam("customizeEmoticonId", customizeEmoticonId);
        }
        builder.onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Any dialog still held from an earlier call is dismissed before a new one replaces it in
     * captchaDialog. An exception while building or showing the dialog is only printed, and then
     * callBack never runs.
     */
    public void showCaptcha(String captchaAppId, CaptchaCallback callBack) {
        try {
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            // The dialog is built on the current context. onCaptchaCancel handles the cancel case,
            // and each result is passed on with the caller's CaptchaCallback.
            captchaDialog = new TCaptchaDialog(HstApplication.getCurrentContext(),
                    true,
                    CommonApi::onCaptchaCancel,
                    captchaAppId,
                    jsonObject -> onCaptchaResult(callBack, jsonObject),
                    null);
            captchaDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Static, because it only shows a toast and uses no instance state.
     */
    private static void onCaptchaCancel(DialogInterface dialogInterface) {
        ToastUtils.showShort("已取消");
    }
    /**
     * Adapter from the dialog's JSON listener to handleCaptchaResult, with the argument order
     * swapped.
     */
    private void onCaptchaResult(CaptchaCallback callback, JSONObject jsonObject) {
        handleCaptchaResult(jsonObject, callback);
    }
    /**
     * Turns the captcha JSON into an outcome. ret 0 calls pass(ticket, randstr). ret -1001 shows a
     * load-error toast. Any other value shows a failure toast.
     */
    private void handleCaptchaResult(JSONObject jsonObject, CaptchaCallback callback) {
        try {
            // optInt returns 0 when ret is missing, so a result with no ret field is treated as a
            // pass with empty ticket and randstr.
            int ret = jsonObject.optInt("ret");
            String msg = "";
            if (ret == 0) {
                callback.pass(jsonObject.optString("ticket"), jsonObject.optString("randstr"));
            } else if (ret == -1001) {
                msg = "验证码加载错误";
            } else {
                msg = "验证失败";
            }
            // Every non-zero ret ends in a toast, and pass is not called for any of them.
            if (ret != 0) {
                ToastUtils.showShort(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shared between calls so that only one captcha dialog is live at a time. It is set in
     * showCaptcha and never cleared.
     */
    private TCaptchaDialog captchaDialog;

    /**
     * Unread private chat counts. setPost(false) turns off POST, and error toasts are off as well.
     */
    public void getUnreadChat(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(unreadChatUrl)
                .setPost(false)
                .setShowErrorToast(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Push tags, returned as a JSONArray rather than a JSONObject.
     */
    public void getPushTags(Callback2<JSONArray> callback) {
        API.<JSONArray>newRequest(pushTagsUrl)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONArray.class);
    }
    /**
     * Reads the diamond account with progress shown on the current context. getTodayAmount
     * forwards here.
     */
    public void getDiamondAccount(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(diamondAccount)
                .onSuccess(callback::onSuccess)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }
    /**
     * The token is sent only when it is non-empty, so a null or "" token gives a plain initialize
     * call.
     */
    public void getCommonInitialize(String token, Callback2<JSONObject> callback) {
        RequestBuilder2<JSONObject> builder = API.<JSONObject>newRequest(commonInitialize);
        if (!StringUtils2.isEmpty(token)) {
            builder.addParam("token", token);
        }
        builder.onSuccess(callback::onSuccess)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Subscribes to or unsubscribes from a folder according to addSubscribe, with progress shown
     * on the current context.
     */
    public void toggleFavoriteSubscribe(long favoriteId, boolean addSubscribe, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(toggleFavoriteSubscribe)
                .onSuccess(callback::onSuccess)
                .addParam("favoriteId", favoriteId)
                .addParam("subscribe", addSubscribe)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }
    /**
     * Both ids are boxed, so null values are handed to addParam as they are.
     */
    public void getDonateConfig(Long objectId, Integer objectType, Callback2<DonateBean> callback) {
        API.<DonateBean>newRequest(donateConfig)
                .addParam("objectId", objectId)
                .addParam("objectType", objectType)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(DonateBean.class);
    }
    /**
     * The donation reply is parsed as a CommentBean, the comment record that the donation
     * produces.
     */
    public void submitDonate(long objectId, int objectType, long goodsId,String donateWords, Callback2<CommentBean> callback) {
        API.<CommentBean>newRequest(donateSubmit)
                .onSuccess(callback::onSuccess)
                .addParam("objectId", objectId)
                .addParam("objectType", objectType)
                .addParam("goodsId", goodsId)
                .addParam("donateWords", donateWords)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(CommentBean.class);
    }

    /**
     * Searches preference tags by name. searchTagPreference forwards here.
     */
    public void searchPreferenceTags(String name, Callback2<TagSearchBean> callback) {
        API.<TagSearchBean>newRequest(tagSearch)
                .addParam("name", name)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(TagSearchBean.class);
    }

    /**
     * Reads preference counts with POST turned off.
     */
    public void getPreferenceCount(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(preferenceCount)
                .setPost(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Reads the user's preference list into a UserPreferences object, with POST turned off.
     */
    public void getPreferenceList(Callback2<UserPreferences> callback) {
        API.<UserPreferences>newRequest(preferenceList)
                .setPost(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(UserPreferences.class);
    }

    /**
     * Work tip text, returned as a raw String.
     */
    public void getTipText(Callback2<String> callback) {
        API.<String>newRequest(tipText)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Reads the first-order discount with POST turned off.
     */
    public void getFirstOrderDiscount(Callback2<FirstOrderDiscountBean> callback) {
        API.<FirstOrderDiscountBean>newRequest(firstOrderDiscount)
                .onSuccess(callback::onSuccess)
                .setPost(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(FirstOrderDiscountBean.class);
    }

    /**
     * Asks whether diamonds should be shown, as a Boolean, with POST turned off.
     */
    public void checkShowDiamond(Callback2<Boolean> callback) {
        API.<Boolean>newRequest(isShowDiamond)
                .onSuccess(callback::onSuccess)
                .setPost(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(Boolean.class);
    }

    /**
     * Loads an article by id with POST turned off.
     */
    public void getArticleDetail(long id, Callback2<ArticleDetailBean> callback) {
        API.<ArticleDetailBean>newRequest(articleDetail)
                .onSuccess(callback::onSuccess)
                .addParam("id", id)
                .setPost(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(ArticleDetailBean.class);
    }

    /**
     * Loads the package price of a work by id.
     */
    public void getPackagePrice(long id, Callback2<PackagePriceBean> callback) {
        API.<PackagePriceBean>newRequest(packagePrice)
                .onSuccess(callback::onSuccess)
                .addParam("id", id)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(PackagePriceBean.class);
    }

    /**
     * Sends a String array of options the user does not like.
     */
    public void submitNotLikePreference(String[] options, Callback2<String> callback) {
        API.<String>newRequest(preferenceNotLike)
                .onSuccess(callback::onSuccess)
                .addParam("options", options)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Preference options for one object. objectType is fixed at 1.
     */
    public void getPreferenceOptions(long objectId, Callback2<PreferenceOptionsBean> callback) {
        API.<PreferenceOptionsBean>newRequest(preferenceOptions)
                .onSuccess(callback::onSuccess)
                .addParam("objectId", objectId)
                .addParam("objectType", 1)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(PreferenceOptionsBean.class);
    }

    // gender -1 means the gender is not submitted
    public void submitPreference(int gender, String[] options, Callback2<String> callback) {
        // The builder is kept in a variable so that gender can be added conditionally before
        // options and progress are attached.
        RequestBuilder2<String> builder = API.<String>newRequest(preferenceSubmit);
        if (gender != -1) {
            builder.addParam("gender", gender);
        }
        builder.onSuccess(callback::onSuccess)
                .addParam("options", options)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Reads the full preference option list with POST turned off.
     */
    public void getPreferenceOptionList(Callback2<PreferenceOptionListBean> callback) {
        API.<PreferenceOptionListBean>newRequest(preferenceOptionList)
                .setPost(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(PreferenceOptionListBean.class);
    }

    /**
     * The progress UI is optional: pass false to check in the background with no dialog.
     */
    public void checkPreferenceSubmitted(boolean showProgress, Callback2<Boolean> callback) {
        RequestBuilder2 builder = API.<Boolean>newRequest(isSubmitPreference)
                .setPost(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (showProgress) {
            builder.withProgress(HstApplication.getCurrentContext(), true);
        }
        builder.execute(Boolean.class);
    }

    /**
     * Starts a payment charge for an order on the given channel, with progress shown on the top
     * activity. The raw String reply goes to the callback.
     */
    public void payCharge(long orderId, String channel, Callback2<String> callback) {
        API.<String>newRequest(payCharge)
                .addParam("orderId", orderId)
                .addParam("channel", channel)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Checks whether an image may be downloaded, with progress shown on the top activity.
     * downloadCheck forwards here.
     */
    public void checkDownload(long id, long imageId, Callback2<DownloadCheckBean> callback) {
        API.<DownloadCheckBean>newRequest(downloadCheck)
                .addParam("id", id)
                .addParam("imageId", imageId)
                .withProgress(ActivityStackManager.getInstance().getTopActivity(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(DownloadCheckBean.class);
    }

    /**
     * Comment text colours available to the user, as a raw String, with POST turned off.
     */
    public void getUserCommentColors(Callback2<String> callback) {
        API.<String>newRequest(userCommentColors)
                .onSuccess(callback::onSuccess)
                .setPost(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }
    /**
     * objectId is sent only when positive, so 0 asks for the tip text of that type alone.
     * getNotice forwards here.
     */
    public void getCommonTipText(int type, long objectId, Callback2<JSONObject> callback) {
        RequestBuilder2 builder = API.<JSONObject>newRequest(commonTipText)
                .onSuccess(callback::onSuccess)
                .addParam("type", type)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (objectId > 0) {
            builder.addParam("objectId", objectId);
        }
        builder.execute(JSONObject.class);
    }
    /**
     * Reads the upgrade information into an UpgradeBean, with POST turned off.
     */
    public void checkUpgrade(Callback2<UpgradeBean> callback) {
        API.<UpgradeBean>newRequest(upgrade)
                .onSuccess(callback::onSuccess)
                .setPost(false)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(UpgradeBean.class);
    }
    /**
     * Custom emoticon list as a raw String. getCustomizeEmoticonList forwards here.
     */
    public void getCustomizeEmojiList(Callback2<String> callback) {
        API.<String>newRequest(customizeEmoticonList)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * The image can be given as a URL, as a work id, or both. A value is sent only when it is
     * non-empty or positive.
     */
    public void searchImage(String imageUrl, long workId, Callback2<String> callback) {
        RequestBuilder2 builder = API.<String>newRequest(searchImage)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (StringUtils2.isNotEmpty(imageUrl)) {
            builder.addParam("url", imageUrl);
        }
        if (workId > 0) {
            builder.addParam("id", workId);
        }
        builder.execute(String.class);
    }

    /**
     * This three-argument overload is the one that calls the emoticon add endpoint. The
     * seven-argument overload at the end of the class goes through the comment flow instead.
     */
    public void addCustomizeEmoticon(String url,long id, Callback2<String> callback) {
        RequestBuilder2 builder = API.<String>newRequest(customizeEmoticonAdd)
                .withProgress(HstApplication.getCurrentContext(),true)
                .onSuccess((String o) -> {
                    // The update event is posted before the caller's callback runs, so EventBus
                    // subscribers hear about the change even if the callback throws.
                    EventBus.getDefault().post(new CustomizeEmojiUpdateEvent());
                    callback.onSuccess(o);
                })
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                });
        if (StringUtils2.isNotEmpty(url)) {
            builder.addParam("url", url);
        }
        if (id > 0) {
            builder.addParam("id", id);
        }
        builder.execute(String.class);

    }

    /**
     * Removes custom emoticons by id. ids is added after the handlers, which works because only
     * execute sends the request.
     */
    public void removeCustomizeEmoticons(List<Long> ids, Callback2<String> callback) {
        API.<String>newRequest(customizeEmoticonRemove)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).addParam("ids", ids)
                .execute(String.class);
    }

    /**
     * Reads the image search info as raw JSON.
     */
    public void getSearchImageInfo(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(searchImageInfo)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Pages image search history with a fixed page size of 20.
     */
    public void getSearchImageHistories(int index, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(searchImageHistories)
                .onSuccess(callback::onSuccess)
                .addParam("index", index)
                .addParam("size", 20)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Loads one custom emoticon into a CustomizeEmojiBean.
     */
    public void getCustomizeEmojiDetail(long id, Callback2<CustomizeEmojiBean> callback) {
        API.<CustomizeEmojiBean>newRequest(customizeEmoticonDetail)
                .onSuccess(callback::onSuccess)
                .addParam("id", id)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(CustomizeEmojiBean.class);
    }

    /**
     * Teen mode info as raw JSON. getTeenMode forwards here.
     */
    public void getTeenModeInfo(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(teenModeInfo)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * User list for @-mentions that match the word.
     */
    public void searchAtUsers(String word, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(atUserList)
                .addParam("word", word)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Fetches a public key into a PublicKeyBean.
     */
    public void getPublicKey(Callback2<PublicKeyBean> callback) {
        API.<PublicKeyBean>newRequest(publicKey)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(PublicKeyBean.class);
    }

    /**
     * Reports an ad completion. encryptStr is passed as the caller built it.
     */
    public void completeAd(String encryptStr, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(completeAD)
                .addParam("encryptStr", encryptStr)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Saves the chosen works layout type.
     */
    public void updateWorksLayout(int worksLayoutType, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(updateWorksLayout)
                .addParam("worksLayoutType", worksLayoutType)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Reads the saved works layout.
     */
    public void getWorksLayout(Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(getWorksLayout)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }

    /**
     * Batch form of batchCollect: several objects of one type get the same folder changes in a
     * single request.
     */
    public void batchUpdateCollects(int objectType, List<Long> objectIds, List<Long> removeFavoriteIds, List<Long> addFavoriteIds, Callback2<String> callback) {
        API.<String>newRequest(batchCollects)
                .addParam("objectIds", objectIds)
                .addParam("objectType", objectType)
                .addParam("removeFavoriteIds", removeFavoriteIds)
                .addParam("addFavoriteIds", addFavoriteIds)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }

    /**
     * Uploads clipboard data. Error toasts are off, so failures are seen only through the
     * callback.
     */
    public void uploadClipboard(String data, Callback2<JSONObject> callback) {
        API.<JSONObject>newRequest(clipboard)
                .addParam("data", data)
                .setShowErrorToast(false)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(JSONObject.class);
    }
    /**
     * Reads the theme config into a ThemeConfigBean.
     */
    public void getThemeConfig(Callback2<ThemeConfigBean> callback) {
        API.<ThemeConfigBean>newRequest(themeConfig)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(ThemeConfigBean.class);
    }
    // 获取域名证书
    public void getSslCertificate(Callback2<CertificatesBean> callback) {
        // With no network, the method fails at once on the calling thread and sends no request.
        if(!CommonUtils.isNetworkConnected(HstApplication.getApp())){
            callback.onFailure("网络错误");
            return;
        }
        String url = getSslCertificate;
        // The insertion-ordered map holds the app's usual header values. They are placed into the
        // URL through createUrlFromParams2, and the request below is built with no headers of its
        // own.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.putAll(CommonUtils.buildHttpHeaders().headersMap);
        // Accept-Language is added only when OkGo has a value for it. If headersMap already has
        // that key, this put overwrites it.
        String acceptLanguage = HttpHeaders.getAcceptLanguage();
        if (!TextUtils.isEmpty(acceptLanguage)) {
            map.put(HttpHeaders.HEAD_KEY_ACCEPT_LANGUAGE, acceptLanguage);
        }
        String requestUrl = HttpUtils.createUrlFromParams2(url, map);

        // A Request.Builder with no method call gives a GET.
        Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        // A new client is built on every call, with 2-second connect and read timeouts, so a slow
        // server fails quickly.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .build();
        // OkHttp runs both callbacks on its own worker thread, so the Callback2 is called off the
        // main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("certificates请求失败======", "" + e.getMessage());
                callback.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully and parsed whatever the HTTP status, and string() closes
                // the body. A body that is not JSON makes the JSONObject constructor throw, and
                // that ends in onFailure.
                String string = response.body().string();
                Log.d("certificates请求成功======", "" + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);

                    String msg = "";
                    // If there is no data key, msg stays empty and fromJson gets that empty
                    // string.
                    if (jsonObject.has("data")) {
                        msg = jsonObject.optString("data");
                    }
                    CertificatesBean oneCertificates = JsonUtils.fromJson(msg,  CertificatesBean.class);
                    callback.onSuccess(oneCertificates);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(e.getMessage());
                }
            }
        });

    }
	
    // 获取AI创作数据
    public void getAiCreativeInfo(long id, Callback2<AICreativeInfoBean> callback) {
        // Loads a work's AI creation info by id, with progress shown on the current context.
        API.<AICreativeInfoBean>newRequest(aiCreativeInfo)
                .addParam("id", id)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(AICreativeInfoBean.class);
    }


    // AI风格创作 aiFilterGroups
    public void getAiFilterGroups(Callback2<String> callback) {
        // AI style groups as a raw String.
        API.<String>newRequest(aiFilterGroups)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                }).execute(String.class);
    }


    // 我想画同款
    public void checkDrawSame(long id, Callback2<JSONObject> callback) {
        // Checks whether the user may draw the same piece, with progress shown on the current
        // context.
        API.<JSONObject>newRequest(drawSameCheckCount)
                .addParam("id", id)
                .onSuccess(callback::onSuccess)
                .withProgress(HstApplication.getCurrentContext(), true)
                .onError2(e -> {
                    callback.onFailure(e.getMessage());
                    // A BizException reaches the caller twice, first as onFailure with its message
                    // and then as onError with the typed exception. Callers should not handle both
                    // as separate failures.
                    if (e instanceof BizException) {
                        callback.onError((BizException) e);
                    }
                }).execute(JSONObject.class);
    }

    // AI创作是否隐藏
    public void checkAiPaintingHidden(Callback2<Boolean> callback) {
        // Returns whether the AI painting area is hidden, as a Boolean.
        API.<Boolean>newRequest(isHideAiPaintingArea)
                .onSuccess(callback::onSuccess)
                .onError2(e -> {
                    // Only a BizException is reported. Any other error never calls back, so the
                    // caller hears nothing.
                    if (e instanceof BizException) {
                        callback.onError(((BizException) e));
                    }
                }).execute(Boolean.class);
    }

    /**
     * Fire-and-forget report of browse time. There is no callback, and failures are dropped.
     */
    public void reportBrowseTime(long browseTime, long id) {

        // With no network the method returns early, so that report is lost and never retried.
        if (!CommonUtils.isNetworkConnected(HstApplication.getApp())) {
            return;
        }
        // A missing config starts a fetch but still drops this report. Only calls made after the
        // config arrives can send.
        if (Env.configBean == null) {
            HstApplication.fetchConfig();
            return;
        } else {
            // An empty browse-time URL in the config switches reporting off.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(Env.configBean.getBrowseTimeRecordUrl())) {
                return;
            }
        }
        String url = Env.configBean.getBrowseTimeRecordUrl();
        // timestamp and userId vary per call, while env, APIVersion and platform are constants.
        // Unlike the LinkedHashMap in getSslCertificate, this HashMap has no defined iteration
        // order.
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", String.valueOf(browseTime));
        params.put("env", "test");
        params.put("APIVersion", "0.6.0");
        params.put("platform", "Android");
        params.put("userId", String.valueOf(id));
        // Like getSslCertificate, the values are merged into the URL, and a plain GET is sent with
        // no body.
        String requestUrl = HttpUtils.createUrlFromParams2(url, params);

        Request request = new Request.Builder()
                .url(requestUrl)
                .build();
        // A new client is built on every call, with the read timeout set to 10000 seconds. The
        // connect timeout is left at OkHttp's default.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.SECONDS)
                .build();
        // Failures are ignored on purpose here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body with string() also closes it, which lets OkHttp release the
                // connection. The content is discarded.
                response.body().string();
            }
        });
    }

    // 各页面调用的方法名，对应上面的请求

    public void addCount(long id, int type, String field, Callback2<String> callback) {
        // Alias for recordCounter with the same arguments.
        recordCounter(id, type, field, callback);
    }

    /**
     * Also an alias for recordCounter, the same as addCount.
     */
    public void postAction(long id, int type, String field, Callback2<String> callback) {
        recordCounter(id, type, field, callback);
    }

    /**
     * Turns the id list into the long array recordCounters needs, then sends it to the batch
     * counter endpoint.
     */
    public void uploadShowIds(List<Long> ids, int type, String field, Callback2<String> callback) {
        // A null list gives an empty array, and recordCounters still sends it. Example: ids [5, 9]
        // gives rids {5, 9}.
        long[] rids = new long[ids == null ? 0 : ids.size()];
        for (int i = 0; i < rids.length; i++) {
            // Auto-unboxing throws NullPointerException if the list holds a null element.
            rids[i] = ids.get(i);
        }
        recordCounters(rids, type, field, callback);
    }

    /**
     * Alias for collectObject, so the score window, the limit-notice dialog and the objectType 1
     * loading rule all still apply.
     */
    public void collect(long objectId, boolean isCollect, int objectType, Callback2<JSONObject> callback) {
        collectObject(objectId, isCollect, objectType, callback);
    }

    /** 点赞作品。 */
    public void like(long workId, boolean isLike, Callback2<Boolean> callback) {
        // Unlike collectWork, this one reads as what it does, though both go to the same
        // likeObject call.
        likeObject(workId, 1, isLike, callback);
    }

    /**
     * Alias for checkDownload.
     */
    public void downloadCheck(long id, long imageId, Callback2<DownloadCheckBean> callback) {
        checkDownload(id, imageId, callback);
    }

    /**
     * Alias for getWorkComments with the same arguments in the same order.
     */
    public void getComments(int index, long resourceId, int resourceType, int size, Callback2<JSONObject> callback) {
        getWorkComments(index, resourceId, resourceType, size, callback);
    }

    /**
     * Alias for getLayouts, which sends the codes array to the layouts endpoint.
     */
    public void getConfigs(String[] codes, Callback2<JSONObject> callback) {
        getLayouts(codes, callback);
    }

    /**
     * Alias for getMayLike, so the fixed count of "10" still applies.
     */
    public void getMayLikes(long id, Callback2<String> callback) {
        getMayLike(id, callback);
    }

    /**
     * Alias for getCommonTipText, so an objectId of 0 or less is still left out.
     */
    public void getNotice(int type, long objectId, Callback2<JSONObject> callback) {
        getCommonTipText(type, objectId, callback);
    }

    /**
     * Alias for getTeenModeInfo.
     */
    public void getTeenMode(Callback2<JSONObject> callback) {
        getTeenModeInfo(callback);
    }

    /** 钻石账户，含今日收益（todayAmount）。 */
    public void getTodayAmount(Callback2<JSONObject> callback) {
        getDiamondAccount(callback);
    }

    /**
     * Alias for getUnreadCount, so errors stay silent in the UI.
     */
    public void getUnreadMessageCount(Callback2<Integer> callback) {
        getUnreadCount(callback);
    }

    /**
     * Alias for getUnreadChat.
     */
    public void unreadChat(Callback2<JSONObject> callback) {
        getUnreadChat(callback);
    }

    /**
     * Alias for searchPreferenceTags. word is sent under the parameter name name.
     */
    public void searchTagPreference(String word, Callback2<TagSearchBean> callback) {
        searchPreferenceTags(word, callback);
    }

    /**
     * Alias for modifyOrCreateFolder. The parameter order is unchanged: id, name, description,
     * isDefault, isPrivate.
     */
    public void submitFolder(String id, String name, String description, boolean isDefault, boolean isPrivate, Callback2<JSONObject> callback) {
        modifyOrCreateFolder(id, name, description, isDefault, isPrivate, callback);
    }

    /**
     * Alias for submitPreference, so gender -1 still leaves the gender out.
     */
    public void submitPreferences(int gender, String[] options, Callback2<String> callback) {
        submitPreference(gender, options, callback);
    }

    /**
     * Alias for getCustomizeEmojiList.
     */
    public void getCustomizeEmoticonList(Callback2<String> callback) {
        getCustomizeEmojiList(callback);
    }

    /** 对某个对象发评论（带文字颜色和自定义表情），收藏夹页面这样发送。 */
    public void addCustomizeEmoticon(String content, long resourceId, int resourceType, long replyCommentId, long colorId, long customizeEmoticonId, Callback2<String> callback) {
        // Goes through checkCommentSecurity, so the content is cleaned, a captcha may appear, and
        // the signed submitComment sends the comment. It does not call the emoticon add endpoint.
        checkCommentSecurity(content, resourceId, resourceType, replyCommentId, colorId, customizeEmoticonId, callback);
    }
}
