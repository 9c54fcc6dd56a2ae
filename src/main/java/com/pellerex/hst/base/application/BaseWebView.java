/*
 * Wraps a WebView and an error view in one FrameLayout and configures the WebView. For each
 * navigation it decides whether the page loads in place, goes to the app's router, or opens in a
 * new CommonWebActivity. Loads go through loadUrlWithReferer, which records currentUrl, sends app
 * identification headers and first copies app and OkGo cookies into the WebView cookie store
 * through syncCookies. The loading flag is set by onPageStarted and cleared by finish, error or
 * 100% progress; it keeps early redirects in place and makes the touch listener swallow touches.
 * File inputs from pages are answered by asking for storage permission and launching a system
 * image chooser from the host activity, whose result the host must pass back through the stored
 * callbacks.
 */
package com.pellerex.hst.base.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pellerex.hst.R;
import com.pellerex.hst.api.API;
import com.pellerex.hst.constant.AppConstants;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.glide.GlideEngine;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.ui.widget.ExceptionView;
import com.pellerex.hst.ui.widget.NestedScrollWebView;
import com.pellerex.hst.util.ActivityUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.lib.picture_selector.basic.i_2;
import com.lib.picture_selector.basic.m;
import com.lib.picture_selector.config.f_2;
import com.lib.picture_selector.d.j_2;
import com.lib.picture_selector.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class BaseWebView extends FrameLayout implements View.OnClickListener {

    private Context context;
    private Activity activity;
    private ExceptionView errorView;
    /**
     * Starts true, so any URL the WebView requests before the first page finishes loads in place
     * rather than opening a new activity; it is also what the touch listener returns, consuming
     * touches while a page loads.
     */
    private boolean loading = true;//判断页面加载过程
    private WebSettings webSettings;
    private NestedScrollWebView webView;
    /**
     * Long-press timer, armed on ACTION_DOWN and cancelled on movement, lift or cancel.
     */
    private RxTimer touchDetector = new RxTimer();
    /**
     * While true, shouldOverrideUrlLoading returns true for every URL, so no link navigation
     * happens.
     */
    private boolean refresh = false;
    private PageListener webViewListener = null;
    /**
     * When true, links followed from a loaded page open in a new CommonWebActivity instead of in
     * this view.
     */
    private boolean openInNewActivity = true;
    /**
     * Pending file chooser answers; each must eventually receive a value (null on denial) and is
     * then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    public LongClickListener longClickListener;
    private TitleListener titleCallBack;
    private ShareListener shareListener;
    private LoadListener loadListener;
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Static, so it holds the last URL passed to loadUrlWithReferer by any instance.
     */
    public static String currentUrl = "";

    /**
     * Handed into the picture selector chain; it is the only route into onPictureEdited.
     */
    private j_2 mediaCallback = (fragment, media, position) -> onPictureEdited(fragment, media, position);
    public static final int SELECT_IMAGES_RESULTCODE = 10101;


    public NestedScrollWebView getWebView() {
        return webView;
    }

    public BaseWebView(Context context) {
        super(context);
        initView(context);
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);

    }

    public BaseWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    public ValueCallback<Uri[]> getmFilePathCallback() {
        return mFilePathCallback;
    }

    public TitleListener getTitleCallBack() {
        return titleCallBack;
    }

    public void setmFilePathCallback(ValueCallback<Uri[]> mFilePathCallback) {
        this.mFilePathCallback = mFilePathCallback;
    }

    public void setTitleCallBack(TitleListener titleCallBack) {
        this.titleCallBack = titleCallBack;
    }

    public void setCanShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnLoadFinishListener(LoadListener loadListener) {
        this.loadListener = loadListener;

    }

    /**
     * Inflates the layout into this view so the ids below resolve against it; errorView clicks go
     * through a TrackedClickListener wrapping this, ending in onClick.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.webview_layout, this);
        webView = findViewById(R.id.mWebView);
        errorView = findViewById(R.id.errorView);
        errorView.setOnClickListener(new TrackedClickListener(this));
        initWebView();
        // Stored after initWebView, which works because the WebView callbacks read context only
        // later, when events arrive.
        this.context = context;
        webView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white2));
        // In dark mode the white background is made fully transparent (alpha 0); otherwise it
        // stays opaque (255).
        if (CommonUtils.isDarkMode(context)) {
            webView.getBackground().setAlpha(0);
        } else {
            webView.getBackground().setAlpha(255);
        }
    }

    public WebView.HitTestResult getHitTestResult() {
        return webView.getHitTestResult();
    }

    //清除cookies、历史记录、表单数据和缓存
    public void clearWebData() {
        // Session cookies are removed first, then all cookies; clearCache(true) also deletes the
        // disk cache files.
        android.webkit.CookieManager.getInstance().removeSessionCookie();
        android.webkit.CookieSyncManager.createInstance(context);
        android.webkit.CookieManager.getInstance().removeAllCookie();
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
    }

    /**
     * Being static, it can apply the same settings to any WebView, not only this instance's.
     */
    static void setupWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // 允许HTTPS和HTTP混用协议
        try {
            setMixedContentMode(webSettings);
        } catch (Exception e) {
        }
        // Remote debugging of page contents is turned on only when API.env is the test
        // environment.
        if (API.env == API.AppEnv.test) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setDomStorageEnabled(true);
        // The application cache goes to the app's cache directory.
        String cacheDirPath = HstApplication.getApp().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // Keeps the platform user agent and adds the app's part through
        // CommonUtils.appendUserAgent.
        webSettings.setUserAgentString(CommonUtils.appendUserAgent(webSettings.getUserAgentString()));
        //设置js可用
        webSettings.setJavaScriptEnabled(true);
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件，若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//去掉缩放控件
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        //是否允许JS在window.open()中自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setBlockNetworkImage(false);
    }

    private static void setMixedContentMode(WebSettings webSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

    }

    /**
     * 初始化WebView属性
     */
    public void initWebView() {

        // webSettings must be assigned before initCacheMode, which reads the field.
        webSettings = webView.getSettings();
        setupWebSetting(webView);

        initCacheMode();
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.setWebViewClient(new WebViewClient() {
            // Returning true stops the WebView from loading url; false lets it load in place. The
            // checks run in order and the first match wins.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("shouldOverride", url);

                // A pending refresh swallows every navigation.
                if (isRefresh()) {

                    return true;
                }
                // A URL equal to the current page loads in place.
                if (Objects.equals(view.getUrl(), url)) {
                    return false;
                }
                if (com.blankj.utilcode.util.StringUtils.isEmpty(url)) {
                    return false;
                }
                // App protocol URLs go to UrlRouter with the current page as referer; a
                // closeCurrent=true query parameter also backs out of the hosting
                // CommonWebActivity. Parse errors are ignored because the URL was already routed.
                if (!StringUtils2.isEmpty(url) && UrlRouter.isProtocolUrl(url)) {
                    UrlRouter.openUrlWithReferer(context, url, getWebView().getUrl());
                    try {
                        Uri uri = Uri.parse(url);
                        boolean isCloseCurrent = uri.getBooleanQueryParameter("closeCurrent", false);
                        if (isCloseCurrent && context instanceof CommonWebActivity) {
                            ((CommonWebActivity) context).goBack();
                        }
                    } catch (Exception e) {

                    }
                    return true;
                }
                // Cookies are copied before the remaining routes, so whichever one opens the URL,
                // including a new activity, finds them in the CookieManager singleton.
                syncCookies(url);
                // URLs containing this marker are handed to another app through an intent.
                if (url.contains("mqqopensdkapi")) {

                    CommonUtils.openWithIntent(url);
                    return true;
                }
                // The login, main-tab and external-app routes each consume the URL when UrlRouter
                // reports that it handled it.
                if (UrlRouter.openLoginPage(url, context)) {
                    return true;
                }
                if (UrlRouter.openMainTab(url, context)) {
                    return true;
                }

                if (UrlRouter.openExternalApp(context, url)) {
                    return true;
                }

                // For every URL reaching this point, the share listener learns whether it counts
                // as a work URL.
                if (shareListener != null) {
                    boolean canShare = UrlRouter.isWorkUrl(url);
                    shareListener.canShare(canShare);
                }

                // During a load, redirects included, the URL stays in this view; the EULA and
                // license URLs always do.
                if (loading) {
                    return false;
                } else if (Objects.equals(AppConstants.eulaUrl, url) || Objects.equals(AppConstants.licenseUrl, url)) {
                    //协议直接在当前页打开
                    return false;
                } else {
                    // Otherwise a new CommonWebActivity gets the URL plus the current page as
                    // referer; with openInNewActivity false the URL loads here.
                    if (openInNewActivity) {
                        Bundle bundle = new Bundle();
                        bundle.putString("CommonWebActivity_weburl", url);
                        bundle.putString("CommonWebActivity_referer", view.getUrl());
                        ActivityUtil.startActivity(context, CommonWebActivity.class, false, bundle);
                        return true;
                    }
                    return false;
                }

            }

            // Legacy error callback. On API 23 and up the newer overload below also runs, and its
            // super call forwards main-frame errors here, so this returns early to avoid handling
            // one error twice.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.d("onReceivedError:" + description);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showContent(false);
                loading = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page with errorView; failed images or
                // scripts leave it visible, though loading is cleared either way.
                if (request.isForMainFrame()) {

                    BaseWebView.this.showContent(false);
                }
                BaseWebView.this.loading = false;
                LogUtils.d("webView onReceivedError" + error.getDescription());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.log("webView onPageFinished");

                // Cleared before listeners run, so onLoadingChanged receives false.
                BaseWebView.this.loading = false;
                if (webViewListener != null) {
                    webViewListener.onLoadingChanged(loading);
                }
                view.setMinimumHeight(view.getContentHeight());
                if (loadListener != null) {
                    loadListener.loadFinish();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.log("webView onPageStarted");
                super.onPageStarted(view, url, favicon);
                // Set before listeners run, so onLoadingChanged receives true, followed by
                // onPageLoadStart.
                BaseWebView.this.loading = true;
                if (BaseWebView.this.webViewListener != null) {
                    BaseWebView.this.webViewListener.onLoadingChanged(loading);
                    BaseWebView.this.webViewListener.onPageLoadStart();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        //监听下载
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        //解决h5上传图片
        webView.setWebChromeClient(new WebChromeClient() {
            // Progress is forwarded on every change; reaching 100 also clears loading, which can
            // happen before onPageFinished.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (loadListener != null) {

                    loadListener.loadProgress(newProgress);
                }

                if (newProgress == 100) {
                    loading = false;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page whose title contains "404" is treated as failed and errorView is shown;
                // non-empty titles still go to titleCallBack.
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(title)) {
                    if (title.contains("404")) {
                        showContent(false);
                    }
                }
                if (!TextUtils.isEmpty(title) && titleCallBack != null) {
                    titleCallBack.showTitle(title);
                }
            }

            // Returning true tells the WebView the app will answer filePathCallback later, either
            // through the host activity's result or with null when permission is denied.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                requestStoragePermission();//检查文件读取权限
                return true;
            }

            // These overloads have no @Override; older WebView versions call them by name. All of
            // them funnel into the three-argument one, which stores the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                openFileChooser(uploadMsg, null, null);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {

                mUploadMessage = uploadMsg;
                requestStoragePermission();//检查文件读取权限
            }
        });
        //Touch事件监听
        final float[] touchX = {0.0f};
        // One-element arrays let the touch lambda keep the press position between events, since
        // captured locals must be effectively final.
        final float[] touchY = {0.0f};
        webView.setOnTouchListener((v, event) -> handleTouch(touchX, touchY, v, event));
    }

    /**
     * Any download a page starts is opened in an external app through openExternalUrl; the other
     * parameters are ignored.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        openExternalUrl(url);
    }

    /**
     * Returns loading as it was when the event arrived: true consumes the event, so the page gets
     * no touches while it loads.
     */
    private boolean handleTouch(float[] touchX, final float[] touchY, View v, MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        boolean retValue = loading;
        switch (event.getAction()) {
            // The position is saved and a 1000 ms timer armed only when touchDetector reports
            // disposed; when the timer fires it calls onLongPress.
            case MotionEvent.ACTION_DOWN:
                //保存此时的x,y坐标
                if (touchDetector.isDisposed()) {
                    touchX[0] = x;
                    touchY[0] = y;
                    touchDetector.timer(1000L, time -> onLongPress(v, time));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than 10 px on either axis from the press point cancels the long
                // press; e.g. going from (100,100) to (105,112) cancels because 12 > 10.
                if (!touchDetector.isDisposed()) {
                    if ((Math.abs(touchX[0] - event.getX()) > 10) || (Math.abs(touchY[0] - event.getY()) > 10)) {
                        touchDetector.cancel();
                    }
                }
                float deltaX = touchX[0];
                float deltaY = touchY[0];
                float distanceX = x - deltaX;
                LogUtils.log("deltaX=" + distanceX);
                break;
            // Lift and cancel both stop a pending long press.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touchDetector.isDisposed()) {
                    touchDetector.cancel();
                }
            default:
                break;
        }
        return retValue;
    }

    /**
     * time is ignored; the listener receives the touched view.
     */
    private void onLongPress(View v, long time) {
        if (longClickListener != null) {
            longClickListener.setMyOnLongClickListener(v);
        }
    }

    /**
     * 申请读写权限后打开图片选择器
     */
    public void pickImage(int type) {
        // The permission answer goes to onImagePermissionResult together with the requested type.
        ReadAndWritePermissionManage.INSTANCE.checkPermission(getContext(), false, granted -> onImagePermissionResult(type, granted));
    }

    /**
     * Returns null as Unit for the Kotlin callback type. On denial, only the first non-null of
     * mFilePathCallback and mUploadMessage gets null and is cleared, which ends the page's pending
     * upload.
     */
    private Unit onImagePermissionResult(int type, Boolean granted) {
        if (granted) {
            openPictureSelector(type);
        } else {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
        return null;
    }

    /**
     * 启动图片选择器
     */
    private void openPictureSelector(int type) {
        // Type 1 and other types configure the selector differently, with any other value passed
        // on itself; mediaCallback is attached before the final call.
        i_2 selector = m.a(getContext())
                .a(com.lib.picture_selector.config.h_2.b());
        if (type == 1) {
            selector.b(1);
        } else {
            selector.d(
                    type)
                    .e(1);
        }
        selector.k(true).e(
                true).n(true).o(true).a(GlideEngine.INSTANCE).t(true).a(mediaCallback).r(SELECT_IMAGES_RESULTCODE);
    }

    /***
     * 跳转图片编辑页面
     */
    private void onPictureEdited(Fragment fragment, LocalMedia currentLocalMedia, int position) {
        // If f_2.p(path) is true, the path is parsed as a URI string; otherwise it is a file path
        // wrapped in a file URI.
        String path = currentLocalMedia.getAvailablePath();
        Uri inputUri;
        if (f_2.p(path)) {
            inputUri = Uri.parse(path);
        } else {
            inputUri = Uri.fromFile(new File(path));
        }

        // Each edit goes to a new file named by the current millisecond time, e.g.
        // <Pictures>/hst/<millis>.png, so edits do not overwrite each other.
        Uri destinationUri = Uri.fromFile(new File(getSandboxPath(), System.currentTimeMillis() + ".png"));
        com.lib.picture_editor.b_2.a(inputUri, destinationUri).a(getContext(), fragment, position);
    }

    /**
     * 获取编辑后图片的保存路径
     */
    private String getSandboxPath() {
        // Resolves the public Pictures directory plus hst and creates it if needed; the result
        // ends with a separator, or is empty when the directory neither exists nor can be created.
        String directory = "hst";
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                + "/" + directory + "/");
        if (file.exists() || file.mkdirs()) {
            return file.getAbsolutePath() + File.separator;
        }
        return "";
    }

    //检查文件读取权限
    private void requestStoragePermission() {
        // Checks storage permission without the manage-all-files access; the answer goes to
        // onStoragePermissionResult.
        ReadAndWritePermissionManage.INSTANCE.checkPermissionWithoutManageAccess(getContext(), granted -> onStoragePermissionResult(granted));
    }

    private Unit onStoragePermissionResult(Boolean granted) {
        // On grant, a system chooser for openable images is launched from activity with
        // FILECHOOSER_RESULTCODE. activity must have been set through setActivity first, and the
        // host must hand the result to the stored callbacks.
        if (granted) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(i, "选择图片"), FILECHOOSER_RESULTCODE);
        } else {
            // Denial answers the pending callback with null, releasing the page's file input.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
        return null;
    }

    /**
     * Opens url in a browsable app through a chooser; if no app resolves it, a toast is shown
     * instead.
     */
    public void openExternalUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.show("链接错误或无浏览器");
        }
    }

    /**
     * LOAD_NO_CACHE makes every load come from the network, ignoring cached copies.
     */
    private void initCacheMode() {
        //此处可以根据需求自己定义缓存的方式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Shows the WebView before loading, so a previous error view is hidden; no referer is sent.
     */
    public void loadUrl(String webUrl) {
        showContent(true);
        loadUrlWithReferer(webUrl, null);
    }

    /**
     * Headers go only on this first request; syncCookies also stores the same values as cookies so
     * later requests from the page carry them. Referer is added only when non-empty.
     */
    public void loadUrlWithReferer(String webUrl, String referer) {
        currentUrl = webUrl;
        Map<String, String> map = new HashMap<>();
        map.put("X-App-Platform", "ANDROID");
        map.put("X-App-Channel", CommonUtils.getAppChannel());
        map.put("X-App-First-Channel", AppSettings.getInstance().getFirstChannel());
        map.put("X-Download-Channel", CommonUtils.getDownloadChannel());
        map.put("X-Device-Name", CommonUtils.getDeviceModel());
        map.put("X-Device-ID", "");
        map.put("X-OS-Version", String.valueOf(Build.VERSION.SDK_INT));
        if (!StringUtils2.isEmpty(referer)) {
            map.put("Referer", referer);
        }

        syncCookies(webUrl);
        webView.loadUrl(webUrl, map);
    }

    /**
     * Tabs and newlines are removed. A script that sets every img to full width and automatic
     * height on window load, plus a device-width viewport tag, is prefixed, and the result is
     * loaded with an empty base URL.
     */
    public void loadHtml(String data) {
        String html = data.replace("\t", "");
        html = html.replace("\n", "");
        html = "<script type='text/javascript'> "
            + "window.onload = function() "
            + "{var $img = document.getElementsByTagName('img');"
            + "for(var p in " + " $img){" + "" + "$img[p].style.width = '100%'; " + "$img[p].style.height ='auto'" + "}" + "}"
            + "</script>" + "<meta name=\"viewport\" " + "content=\"target-densitydpi=device-dpi, " + "width=device-width\"/>" + addImageHost(html);
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }

    public static String addImageHost(String html) {
        //为以//开头的图片地址补上http:
        String[] imageUrls = html.split(">");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] += ">";
            String iurl = imageUrls[i].replace("<img src=\"", "<img src=\"http:");
            sb.append(iurl);
        }
        return sb.toString();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Does nothing when there is no history.
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Cookies are re-synced for the current URL and errorView is hidden before reloading.
     */
    public void refresh() {
        syncCookies(webView.getUrl());
        showContent(true);
        webView.reload();
    }

    /**
     * Back moves through the page history when possible and consumes the key; otherwise the event
     * goes to FrameLayout.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();   //后退html浏览历史
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * true shows the WebView and hides errorView; false does the reverse, so the two are never
     * visible together.
     */
    public void showContent(boolean isVisibility) {
        if (isVisibility) {
            webView.setVisibility(VISIBLE);
            errorView.setVisibility(GONE);
        } else {
            webView.setVisibility(GONE);
            errorView.setVisibility(VISIBLE);
        }
    }

    public boolean isErrorShowing() {
        return errorView.getVisibility() == VISIBLE;
    }

    public void setShouldOpenInNewActivity(boolean should) {
        this.openInNewActivity = should;
    }

    @Override
    public void onClick(View v) {
        // Tapping the error view retries: the page is shown, the listener told, then the current
        // URL reloads.
        switch (v.getId()) {
            case R.id.errorView:
                showContent(true);
                if (webViewListener != null) {
                    webViewListener.onRetry();
                }
                webView.reload();
                break;
        }
    }

    /**
     * Empty URLs are skipped. Cookies are set per URL, so each new URL gets its own copies. Any
     * failure is printed and the remaining cookies are skipped.
     */
    private void syncCookies(String webUrl) {
        if (StringUtils2.isEmpty(webUrl)) {
            return;
        }
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            //为cookie设置第三方
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            // These app identification cookies mirror the headers sent by loadUrlWithReferer,
            // except that the device id here comes from CommonUtils.getDeviceId.
            cookieManager.setCookie(webUrl, "X-App-Channel=" + CommonUtils.getAppChannel());
            cookieManager.setCookie(webUrl, "X-OS-Version=" + Build.VERSION.SDK_INT);
            cookieManager.setCookie(webUrl, "X-App-First-Channel=" + AppSettings.getInstance().getFirstChannel());
            cookieManager.setCookie(webUrl, "X-" + "Download-Channel=" + CommonUtils.getDownloadChannel());
            cookieManager.setCookie(webUrl, "X-" + "App-Platform=ANDROID");
            cookieManager.setCookie(webUrl, "X-" + "Device-Name=" + CommonUtils.getDeviceModel());
            cookieManager.setCookie(webUrl, "X-" + "Device-ID=" + CommonUtils.getDeviceId());
            cookieManager.setCookie(webUrl, "User-Agent=" + CommonUtils.buildUserAgent());

            // Campaign values come from AppSettings and are scoped to a fixed domain with path /.
            cookieManager.setCookie(webUrl, "utm_source=" + AppSettings.getInstance().getWebViewUtmSource() + ";domain=.mainsite.example;path=/;");
            cookieManager.setCookie(webUrl, "utm_campaign=" + AppSettings.getInstance().getWebViewUtmCampaign() + ";domain=.mainsite.example;path=/;");
            cookieManager.setCookie(webUrl, "utm_medium=" + AppSettings.getInstance().getWebViewUtmMedium() + ";domain=.mainsite.example;path=/;");
            cookieManager.setCookie(webUrl, "utm_term=" + AppSettings.getInstance().getWebViewUtmTerm() + ";domain=.mainsite.example;path=/;");
            cookieManager.setCookie(webUrl, "utm_content=" + AppSettings.getInstance().getWebViewUtmContent() + ";domain=.mainsite.example;path=/;");
            // Cookies that OkGo holds for API.baseUrl are copied twice, once under their own
            // domain and once under a fixed second domain, so pages on either domain receive them.
            List<Cookie> cookies = OkGo.getInstance().getCookieJar().loadForRequest(HttpUrl.get(API.baseUrl));
            for (Cookie cookie : cookies) {
                cookieManager.setCookie(webUrl, cookie.name() + "=" + cookie.value() + ";domain=" + cookie.domain() + ";path=/;");
                cookieManager.setCookie(webUrl, cookie.name() + "=" + cookie.value() + ";domain=" + ".othersite.example" + ";path=/;");
            }

            // flush writes the cookies to persistent storage; setCookie alone may not have done so
            // yet.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRefresh() {
        return refresh;
    }

    /**
     * Sets the flag read by isRefresh; while it is true, link navigation is blocked.
     */
    public void setmIsRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Receives the touched view when a press lasts one second without moving more than 10 px.
     */
    public interface LongClickListener {
        void setMyOnLongClickListener(View view);
    }

    /**
     * Every method defaults to a no-op, so hosts override only what they need.
     */
    public interface PageListener {
        default void onRetry() {
        }

        default void onLoadingChanged(boolean loading) {

        }

        default void onPageLoadStart() {

        }

    }

    public interface TitleListener {

        void showTitle(String title);

    }

    /**
     * Receives true or false for each URL that passes the earlier routes in
     * shouldOverrideUrlLoading.
     */
    public interface ShareListener {

        void canShare(boolean should);
    }

    /**
     * loadProgress gets the WebView's 0 to 100 progress values; loadFinish runs after
     * onPageFinished.
     */
    public interface LoadListener {

        void loadFinish();

        void loadProgress(int progress);
    }

    public void setMyOnLongClickListener(LongClickListener listener) {
        longClickListener = listener;
    }

    public void setWebViewListener(PageListener listener) {
        webViewListener = listener;
    }

}
