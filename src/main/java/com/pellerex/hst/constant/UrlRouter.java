/*
 * Turns a URL string into in-app navigation. handleUrl trims and normalizes the URL and sends
 * http(s) links to the in-app web page. App-scheme links are matched by path prefix in a long
 * else-if chain that fills a Bundle and starts the matching screen, and any other scheme goes to
 * openExternalApp. The boolean result reports whether the URL was consumed here. Several branches
 * read shared static state, Env.configBean for server-provided page addresses and Env.accountVo or
 * Env.noLogin() for login gating, and fall back to the login screen or a toast when that state is
 * missing.
 */
package com.pellerex.hst.constant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.pellerex.hst.api.API;
import com.pellerex.hst.api.ApiUrls;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.api.bean.PhotoBean;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.activity.ArticleDetailActivity;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.CollectActivity;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.common.activity.CommonWorkActivity;
import com.pellerex.hst.ui.common.activity.LabelActivity;
import com.pellerex.hst.ui.common.activity.LoginActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.SearchActivity;
import com.pellerex.hst.ui.common.activity.UserActivity;
import com.pellerex.hst.ui.common.activity.UserSettingActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ImagesBean;
import com.pellerex.hst.ui.common.window.DiamondDialog;
import com.pellerex.hst.ui.module.dynamic.ui.activity.DynamicDetailsActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyCollectFolderActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyHistoryActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.MyLikeActivity;
import com.pellerex.hst.ui.module.mine.ui.activity.PainterCreativityActivity;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static methods and no fields, so every call reads the shared Env, API and SDK statics
 * as they are at call time.
 */
public class UrlRouter {

    /**
     * url must be non-null because startsWith is called on it directly; a match means the string
     * begins with the deep-link prefix constant.
     */
    public static boolean isProtocolUrl(String url) {
        return url.startsWith(AppConstants.deepLinkPrefix);
    }

    /**
     * Opens in the normal way, without replacing the current screen and with no referer; the
     * referer matters only to the login branch.
     */
    public static boolean openUrl(Context context, String url) {
        return handleUrl(context,url, false,null);
    }

    /**
     * Same as openUrl, but passes referer, which handleUrl forwards as REFERER_URL only when the
     * URL is a login link.
     */
    public static boolean openUrlWithReferer(Context context, String url, String referer) {
        return handleUrl(context,url, false,referer);
    }

    /**
     * @return 是否为协议url
     */
    public static boolean handleUrl(Context context, String url, boolean isReplaceActivity,String referer) {
        // isReplaceActivity chooses ActivityUtil.replaceActivity over startActivity in most
        // branches, though several branches ignore it and always start. Null or empty input is not
        // handled and yields false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Log.i("协议url",url);
        // Leading and trailing spaces are removed so the prefix tests below see the scheme first.
        url = url.trim();
        if(url.startsWith("//")){
            url = "http:"+url;
        }
        Uri uri;
        // A parse failure counts as unhandled instead of propagating to the caller.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return false;
        }
        // Web links are tested on the raw string before the scheme test, so they never reach the
        // app-scheme branches; they open in CommonWebActivity under the CommonWebActivity_weburl
        // key.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Bundle bundle = new Bundle();
            bundle.putString("CommonWebActivity_weburl", url);
            if(isReplaceActivity){
                ActivityUtil.replaceActivity(context,CommonWebActivity.class,false,bundle);
            }else{
                ActivityUtil.startActivity(context,CommonWebActivity.class,false,bundle);
            }
            return true;
        } else if (AppConstants.scheme.equals(uri.getScheme())) {
            if (url.startsWith("mhuashi6://draw/view")) {
                // The data parameter holds PhotoBean JSON that getQueryParameter has already
                // percent-decoded; empty data still reports the URL as handled.
                String data = uri.getQueryParameter("data");
                if (!StringUtils2.isEmpty(data)) {
                    PhotoBean photoBean = JsonUtils.fromJson(data, PhotoBean.class);
                    showBigImage(photoBean);
                }
                return true;
            } else if (url.startsWith("mhuashi6://login")) {
                Bundle bundle = new Bundle();
                // referer is null when the call came through openUrl.
                bundle.putString("REFERER_URL", referer);
                if (isReplaceActivity) {
                    ActivityUtil.replaceActivity(context, LoginActivity.class, false, bundle);
                } else {
                    ActivityUtil.startActivity(context, LoginActivity.class, false, bundle);
                }
                return true;
            }else if(url.startsWith("mhuashi6://user/page")){
                String id = uri.getQueryParameter("id");
                // A blank or "0" id is rejected with false; otherwise the id is parsed as a long,
                // so it must be a decimal number.
                if (!StringUtils2.isBlank(id) && !"0".equals(id)) {
                    Bundle b = new Bundle();
                    b.putLong("ID", Long.parseLong(id));
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, UserActivity.class, false, b);
                    } else {
                        ActivityUtil.startActivity(context, UserActivity.class, false, b);
                    }
                    return true;
                } else {
                    return false;
                }
            }else if(url.startsWith("mhuashi6://painter/home")){
                String id = uri.getQueryParameter("id");
                if (!StringUtils2.isBlank(id) && !"0".equals(id)) {
                    Bundle b = new Bundle();
                    b.putLong("ID", Long.parseLong(id));
                    // Opens the same screen as user/page and differs only by the IS_PAINTER flag
                    // in the Bundle.
                    b.putBoolean("IS_PAINTER",true);
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, UserActivity.class, false, b);
                    } else {
                        ActivityUtil.startActivity(context, UserActivity.class, false, b);
                    }
                    return true;
                } else {
                    return false;
                }
            }else if (url.startsWith("mhuashi6://works/detail")) {
                String id = uri.getQueryParameter("id");
                String commentId = uri.getQueryParameter("commentId");
                String jumpAdvance = uri.getQueryParameter("jumpAdvance");
                if (!StringUtils2.isBlank(id) && !"0".equals(id)) {
                    // An id containing '{' is refused before parseLong. commentId and jumpAdvance
                    // are optional and are added only when present, and Boolean.parseBoolean turns
                    // any value other than a case-insensitive "true" into false.
                    if (id.contains("{")) return false;
                    Bundle b = new Bundle();
                    b.putLong("workId", Long.parseLong(id));
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(commentId)) b.putLong("commentId", Long.parseLong(commentId));
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(jumpAdvance))
                        b.putBoolean("jumpAdvance", Boolean.parseBoolean(jumpAdvance));
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, WorkDetailActivity.class, false, b);
                    } else {
                        ActivityUtil.startActivity(context, WorkDetailActivity.class, false, b);
                    }
                    return true;
                } else {
                    return false;
                }
            } else if (url.startsWith("mhuashi6://home/follow")) {
                Bundle bundle = new Bundle();
                // Opens MainActivity on the home tab with child position 0; the homepage branch
                // below uses the same tab with child position 1.
                bundle.putInt("position", MainActivity.TAB_HOME);
                bundle.putInt("childPos", 0);
                if (isReplaceActivity) {
                    ActivityUtil.replaceActivity(context, MainActivity.class, false, bundle);
                } else {
                    ActivityUtil.startActivity(context, MainActivity.class, false, bundle);
                }
                return true;
            } else if (url.startsWith("mhuashi6://works/manage")) {
                if (Env.configBean != null) {
                    String id = uri.getQueryParameter("id");
                    // The configured edit address has its {id} placeholder replaced by the id
                    // parameter, or by an empty string when it is absent, so id=42 turns .../{id}
                    // into .../42. Without config nothing opens, but true is still returned.
                    String weburl = Env.configBean.getUrl().getWorksEdit().replace("{id}", id == null ? "" : id);
                    openWebPage(context, weburl,new Bundle(),isReplaceActivity);
                }
                return true;
            } else if (url.startsWith("mhuashi6://painter/apply")) {
                if (Env.configBean != null) {
                    // Reads the address from the act section of the config rather than the url
                    // section used by the neighbouring branches.
                    String weburl = Env.configBean.getAct().getPainterSettleStart();
                    openWebPage(context, weburl,new Bundle(),isReplaceActivity);
                }
                return true;
            } else if (url.startsWith("mhuashi6://painter/edit_info")) {
                if (Env.configBean != null) {
                    String weburl = Env.configBean.getUrl().getPainterInfoEdit();
                    openWebPage(context, weburl,new Bundle(),isReplaceActivity);
                }
                return true;
            } else if (url.startsWith("mhuashi6://homepage")) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", MainActivity.TAB_HOME);
                bundle.putInt("childPos", 1);
                // Passes true as the third argument and ignores isReplaceActivity, unlike the
                // home/follow branch.
                ActivityUtil.startActivity(context, MainActivity.class, true, bundle);
                return true;
            } else if (url.startsWith("mhuashi6://user/edit_info")) {
                ActivityUtil.startActivityNoExtras(context, UserSettingActivity.class, false);
                return true;
            } else if (url.startsWith("mhuashi6://dynamic/main")) {
                // index selects the child position on main tab 2 and must parse as an int; without
                // it nothing opens.
                String id = uri.getQueryParameter("index");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 2);
                    bundle.putInt("childPos", Integer.parseInt(id));
                    ActivityUtil.startActivity(context, MainActivity.class, false, bundle);
                }
                return true;
            } else if (url.startsWith("mhuashi6://dynamic/tab")) {
                String id = uri.getQueryParameter("index");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    // Instead of the index, the whole remainder after AppConstants.deepLinkPrefix,
                    // query included, is passed as path to tab 2. Here index only decides whether
                    // anything opens.
                    String path = url.substring(AppConstants.deepLinkPrefix.length());
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 2);
                    bundle.putString("path", path);
                    ActivityUtil.startActivity(context, MainActivity.class, false, bundle);
                }
                return true;
            } else if (url.startsWith("mhuashi6://dynamic/detail")) {
                String id = uri.getQueryParameter("id");
                String commentId = uri.getQueryParameter("commentId");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    // id must parse as a long; commentId is added only when present.
                    bundle.putLong("id", Long.parseLong(id));
                    if(!com.blankj.utilcode.util.StringUtils.isEmpty(commentId)){
                        bundle.putLong("commentId", Long.parseLong(commentId));
                    }
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, DynamicDetailsActivity.class, false, bundle);
                    } else {
                        ActivityUtil.startActivity(context, DynamicDetailsActivity.class, false, bundle);
                    }
                }
                return true;
            } else if (url.startsWith("mhuashi6://tag/page")) {
                String id = uri.getQueryParameter("id");
                String title = uri.getQueryParameter("title");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    // The tag list screen gets the CommonApi.workTags endpoint and the tag id. The
                    // library's ActivityUtils starts it without the passed context, and title may
                    // be null.
                    bundle.putString("url", CommonApi.workTags);
                    bundle.putLong("tagId", Long.parseLong(id));

                    ActivityUtils.startActivity(bundle, CommonWorkActivity.class);
                }
                return true;
            } else if (url.startsWith("mhuashi6://search")) {
                String word = uri.getQueryParameter("word");
                String type = uri.getQueryParameter("type");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(word)) {
                    Bundle bundle = new Bundle();
                    try {
                        // getQueryParameter has already decoded the value once, so this is a
                        // second decode: word=a%2520b arrives as a%20b and ends as "a b", and a
                        // plus sign becomes a space. A malformed escape keeps the once-decoded
                        // text, while the unsupported-encoding case leaves word unset.
                        bundle.putString("word", URLDecoder.decode(word, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        bundle.putString("word", word);
                    }
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(type)) {
                        bundle.putString("type", type);
                    }
                    ActivityUtils.startActivity(bundle, SearchActivity.class);
                }
                return true;
            } else if (url.startsWith("mhuashi6://article/detail")) {
                String id = uri.getQueryParameter("id");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    String jumpCommentSection = uri.getQueryParameter("jumpCommentSection");
                    // jumpCommentSection is stored only when present; any value other than "true"
                    // is stored as false.
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(jumpCommentSection)) bundle.putBoolean("jumpCommentSection", Boolean.parseBoolean(jumpCommentSection));
                    bundle.putLong("id", Long.parseLong(id));
                    boolean isKillPre = false;
                    // When the top of the stack is already an article page, isKillPre is set and
                    // passed as the third argument, so opening one article from another is flagged
                    // differently from a first open.
                    if (ActivityStackManager.getInstance().getTopActivity() instanceof ArticleDetailActivity) {
                        isKillPre = true;
                    }
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, ArticleDetailActivity.class, isKillPre, bundle);
                    } else {
                        ActivityUtil.startActivity(context, ArticleDetailActivity.class, isKillPre, bundle);
                    }
                }
                return true;
            }  else if (url.startsWith("mhuashi6://favorite/page")) {
                String id = uri.getQueryParameter("id");
                String commentId = uri.getQueryParameter("commentId");
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    // The id is stored under folderId for CollectActivity, and commentId must
                    // parse as a long when present.
                    bundle.putLong("folderId", Long.parseLong(id));
                    if(!com.blankj.utilcode.util.StringUtils.isEmpty(commentId))bundle.putLong("commentId", Long.parseLong(commentId));
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, CollectActivity.class, false, bundle);
                    } else {
                        ActivityUtil.startActivity(context, CollectActivity.class, false, bundle);
                    }
                }
                return true;
            } else if (url.startsWith("mhuashi6://user/favorite")) { //我的收藏
                // Login gate: with no account the login screen opens instead and the URL still
                // counts as handled. The like, history and label branches below follow the same
                // pattern.
                if (Env.accountVo == null) {
                    ActivityUtils.startActivity(LoginActivity.class);
                    return true;
                } else {
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, MyCollectFolderActivity.class, false, null);
                    } else {
                        ActivityUtil.startActivityNoExtras(context, MyCollectFolderActivity.class, false);
                    }
                }
                return true;
            }  else if (url.startsWith("mhuashi6://user/creativity")) {//我的创作
                String tab = uri.getQueryParameter("tab");
                Bundle bundle = new Bundle();
                if(StringUtils2.isNotEmpty(tab)){
                    // tab is optional but must parse as an int when present; an empty Bundle is
                    // still passed.
                    bundle.putInt("tab", Integer.parseInt(tab));
                }
                if (isReplaceActivity) {
                    ActivityUtil.replaceActivity(context, PainterCreativityActivity.class, false, bundle);
                } else {
                    ActivityUtil.startActivity(context, PainterCreativityActivity.class, false, bundle);
                }
                return true;
            } else if (url.startsWith("mhuashi6://receiveDiamond")) {
                String tabUrl = uri.getQueryParameter("url");
                // With no url parameter the dialog falls back to the configured member address; if
                // config is also missing, the dialog receives whatever tabUrl already holds.
                if(StringUtils2.isEmpty(tabUrl)){
                    if(Env.configBean != null){
                        tabUrl = Env.configBean.getUrl().getUserMember();
                    }
                }
                DiamondDialog diamondDialog = new DiamondDialog(context, tabUrl);
                diamondDialog.show();
                return true;
            } else if (url.startsWith("mhuashi6://wxmpCustomerService")) {
                String entry  = uri.getQueryParameter("entry");
                String platform  = uri.getQueryParameter("platform");
                // Config, the initialized SDK API, and a non-empty mini-program name and path must
                // all be present, or a failure toast is shown. If the messaging app is not
                // installed, a separate toast is shown.
                if(Env.configBean!=null&&AppSdkInitializer.wxApi != null&& StringUtils2.isNotEmpty(Env.configBean.getWxmpCustomerServiceName())&&StringUtils2.isNotEmpty(Env.configBean.getWxmpCustomerServicePath())) {
                    if (!AppSdkInitializer.wxApi.isWXAppInstalled()) {
                        ToastUtils.showStyled("未安装微信");
                    } else {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = Env.configBean.getWxmpCustomerServiceName(); // 小程序原始id
                        // The {platform} and {entry} placeholders take the query values, or empty
                        // strings when those are absent. For example, platform=android and
                        // entry=me turn p={platform}&e={entry} into p=android&e=me.
                        req.path = Env.configBean.getWxmpCustomerServicePath().replace("{platform}",platform == null ? "" : platform).replace("{entry}",entry == null ? "" : entry);
                        // In the SDK's constants 0 is the release mini-program type and 2 the
                        // preview type; API.env decides which one is used.
                        if(API.env == API.AppEnv.test) {
                            req.miniprogramType = 2;
                        } else {
                            req.miniprogramType = 0;
                        }
                        AppSdkInitializer.wxApi.sendReq(req);
                    }
                } else {
                    ToastUtils.showStyled("唤起失败");
                }
                return true;
            } else if (url.startsWith("mhuashi6://user/like")) {//我的赞过
                if (Env.accountVo == null) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, MyLikeActivity.class, false, null);
                    } else {
                        ActivityUtil.startActivityNoExtras(context, MyLikeActivity.class, false);
                    }
                }
                return true;
            } else if (url.startsWith("mhuashi6://user/history")) {//我的足迹
                if (Env.accountVo == null) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, MyHistoryActivity.class, false, null);
                    } else {
                        ActivityUtil.startActivityNoExtras(context, MyHistoryActivity.class, false);
                    }
                }
                return true;
            } else if (url.startsWith("mhuashi6://user/modifyLabels")) {//类型标签编辑
                if (Env.accountVo == null) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {
                    if (isReplaceActivity) {
                        ActivityUtil.replaceActivity(context, LabelActivity.class, false, null);
                    } else {
                        ActivityUtil.startActivityNoExtras(context, LabelActivity.class, false);
                    }
                }
                return true;
            } else if (url.startsWith("mhuashi6://ai/painting")) {//AI作画
                // Uses Env.noLogin() rather than a null-account check. When logged in but config
                // is missing, a config fetch is started and the user is asked to retry instead of
                // the code waiting for it.
                if(Env.noLogin()){
                    ActivityUtils.startActivity(LoginActivity.class);
                }else{
                    if(Env.configBean == null){
                        HstApplication.fetchConfig();
                        ToastUtils.showStyled("配置错误,请重试");
                    }else{
                        Bundle b = new Bundle();
                        b.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiPainting());
                        if (isReplaceActivity) {
                            ActivityUtil.replaceActivity(context, CommonWebActivity.class, false, b);
                        } else {
                            ActivityUtil.startActivity(context, CommonWebActivity.class, false, b);
                        }
                    }
                }

                return true;
            } else if (url.startsWith("mhuashi6://ai/upscale")) {// 画质超分
                if(Env.noLogin()){
                    ActivityUtils.startActivity(LoginActivity.class);
                }else{
                    if(Env.configBean == null){
                        HstApplication.fetchConfig();
                        ToastUtils.showStyled("配置错误,请重试");
                    }else{
                        Bundle b = new Bundle();
                        // The {iu} placeholder is replaced by an empty string before the address
                        // is opened.
                        b.putString("CommonWebActivity_weburl", Env.configBean.getUrl().getAiUpscale().replace("{iu}",""));
                        if (isReplaceActivity) {
                            ActivityUtil.replaceActivity(context, CommonWebActivity.class, false, b);
                        } else {
                            ActivityUtil.startActivity(context, CommonWebActivity.class, false, b);
                        }
                    }
                }
                return true;
            }else if (url.contains("webUrl=")) {
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                String[] split = url.split("webUrl=");
                if (split.length >= 2) {
                    Bundle b = new Bundle();
                    b.putString("CommonWebActivity_weburl",split[1]);
                    ActivityUtil.startActivity(context,CommonWebActivity.class,false,b);
                } else {
                    // Shown when webUrl= ends the string, because split drops the empty trailing
                    // piece and leaves a single element.
                    ToastUtils.showStyled("当前版本不支持该操作，请下载最新版本");
                }
                return true;
            } else if (url.contains("mhuashi6://")) {
                ToastUtils.showStyled("当前版本不支持该操作，请下载最新版本");
                return true;
            }
        } else if (openExternalApp(context, url)){
            return true;
        }
        // Reached when an app-scheme URL matched no branch and lacked the literal prefix, or when
        // openExternalApp declined.
        return false;
    }

    /**
     * Shared by the config-driven branches; it writes the address into the caller's Bundle, which
     * is therefore modified in place.
     */
    private static void openWebPage(Context context, String weburl,Bundle b, boolean isReplaceActivity) {
        b.putString("CommonWebActivity_weburl", weburl);
        if (isReplaceActivity) {
            ActivityUtil.replaceActivity(context, CommonWebActivity.class, false, b);
        } else {
            ActivityUtil.startActivity(context, CommonWebActivity.class, false, b);
        }
    }

    public static boolean isWorkUrl(String url) {
        // This is a substring match, so either constant may appear anywhere in the URL; url must
        // be non-null.
        return url.contains(AppConstants.work)||url.contains(AppConstants.homeWork);
    }

    public static boolean openLoginPage(String url, Context context) {
        // Objects.equals makes a null url return false. Only an exact match with ApiUrls.login
        // opens login, started directly with a plain Intent.
        if (Objects.equals(url, ApiUrls.login)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }

    public static boolean openMainTab(String url, Context context) {
        // -1 marks no match. Exact string equality maps four web addresses to tab positions 0 to
        // 3, so ApiUrls.hotUrl opens tab 2, while a trailing slash or an added query breaks the
        // match.
        int position = -1;
        if(url.equals(ApiUrls.webRoot)){
            position = 0;
        }else if(url.equals(ApiUrls.shareUrl)){
            position = 1;
        }else if(url.equals(ApiUrls.hotUrl)){
            position = 2;
        } else if (url.equals(ApiUrls.recommendUrl)) {
            position = 3;
        }
        if(position != -1){
            Bundle bundle = new Bundle();
            bundle.putInt("position",position);
            ActivityUtil.startActivity(context,MainActivity.class,false, bundle);
            return true;
        }else{
            return false;
        }
    }

    private static void showBigImage(PhotoBean photo) {
        List<String> list = photo.getImages();
        // With no images nothing opens; handleUrl has already decided to return true.
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<ImagesBean> images = new ArrayList<>();
        for (String s : list) {
            images.add(new ImagesBean(s));
        }

        // Launched from the top of the activity stack rather than the context handleUrl received,
        // and starts at the bean's showIndex.
        BigImageActivity.startMyActivity(ActivityStackManager.getInstance().getTopActivity(), images,
                photo.getShowIndex(), null);
    }

    public static boolean isThirdPartyAppScheme(String url) {
        // A plain prefix test against three fixed schemes; it does not look at what is installed.
        return url.startsWith("alipays://") || url.startsWith("weixin://") || url.startsWith("bilibili://");
    }

    /**
     * 用对应的外部应用打开非http链接
     */
    public static Boolean openExternalApp(final Context context, String url) {
        // The http prefix test also catches https links, so any string starting with http returns
        // false and is left to the caller.
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // When no handler is found the method still returns true, so handleUrl reports the URL as
        // handled after the toast.
        if (!isAppInstalled(context, uri.getScheme())) {
            ToastUtils.showStyled("您没有安装这个应用");
            return true;
        }

        try {
            // For the two special schemes the app's launch intent is started, so the URI's path
            // and query are not delivered. getLaunchIntentForPackage returns null when the package
            // is absent, and the resulting failure is caught below.
            if ("sinaweibo".equals(uri.getScheme()) || "bilibili".equals(uri.getScheme())) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = "sinaweibo".equals(uri.getScheme()) ?
                        packageManager.getLaunchIntentForPackage("com.sina.weibo") : packageManager.getLaunchIntentForPackage("tv.danmaku.bili");
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                // NEW_TASK lets a context that is not an activity, such as the application, start
                // the view intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any launch failure, such as no activity matching the intent, ends in a toast and
            // still returns true.
            ToastUtils.showStyled("未找到应用");
        }

        return true;
    }


    /**
     * 判断手机中是否存在能打开指定scheme的APP
     *
     * @param context  上下文
     * @param pkgName  应用的scheme
     */
    private static boolean isAppInstalled(Context context, String pkgName) {
        // Check for social app
        if (hasSocialAppInstalled(context, pkgName)) {
            // The share-target check runs first for the two special schemes; every other scheme
            // goes straight to the VIEW query below.
            return true;
        }
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pkgName + "://"));
        List<ResolveInfo> pinfo = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);//查询能处理该scheme的Activity
        if (pinfo != null && pinfo.size() > 0) {
            return true;
        }
        return false;
    }

    private static boolean hasSocialAppInstalled(Context context, String scheme) {
        // Returns false at once for every other scheme, leaving the decision to the VIEW query in
        // isAppInstalled.
        if (!"sinaweibo".equals(scheme) && !"bilibili".equals(scheme)) { //仅检查微博和B站
            return false;
        }
        // Lists the activities that accept a generic send of any type, then looks for either of
        // the two hard-coded package names among their owners.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfo) {
            String pn = info.activityInfo.applicationInfo.packageName;
            if ("com.sina.weibo".equals(pn)) {
                return true;
            }

            if ("tv.danmaku.bili".equals(pn)) {
                return true;
            }
        }
        return false;
    }
}
