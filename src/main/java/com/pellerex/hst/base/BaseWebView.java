/*
 * Hosts a WebView inside a frame layout that switches to an error panel with back and refresh
 * buttons when the main page fails or its title contains "404". loadUrl stores the address in the
 * shared static currentUrl, copies device values and every OkGo cookie into the WebView cookie
 * store, then loads the page. Link clicks pass through a routing chain that may hand the URL to
 * app routes or external apps, or open it in a new CommonWebActivity. Load progress drives the
 * host BaseActivity's loading dialog, and a page's file chooser is forwarded to the attached
 * Activity, whose result the host returns through getmFilePathCallback.
 */
package com.pellerex.hst.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pellerex.hst.R;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.constant.AgreementUrls;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.ui.common.activity.CommonWebActivity;
import com.pellerex.hst.util.AccountManager;
import com.pellerex.hst.util.ActivityNavigator;
import com.pellerex.hst.util.DeviceUtil;
import com.pellerex.hst.util.StringUtils;
import com.pellerex.hst.util.permission.PermissionCallback;
import com.pellerex.hst.util.permission.PermissionManager;
import com.pellerex.hst.util.permission.PermissionPageUtil;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Cookie;

/**
 * Description : web容器
 */

public class BaseWebView extends FrameLayout implements View.OnClickListener {

    private WebView webView;
    private WebSettings webSettings;
    private LinearLayout errorLayout;
    private AppCompatTextView back, refresh;
    //选取文件按钮监听器
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from the latest onShowFileChooser; it is answered with null when permission
     * is denied, otherwise it is left for the host to complete and clear through
     * setmFilePathCallback.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private TitleCallback titleCallback;
    private Context context;
    private LoadFinishListener loadFinishListener;
    private CanShareListener canShareListener;
    /**
     * 点击链接时，是否跳转到新页面
     */
    private boolean shouldOpenInNewActivity = true;
    /**
     * 是否开启加载提示
     */
    private boolean showLoadingDialog = false;
    /**
     * 当前url
     */
    public static String currentUrl = "";
    /**
     * Bound to the looper of the thread that constructs the view; it is used only to delay hiding
     * the loading dialog.
     */
    Handler handler = new Handler();
    /**
     * 已安排延迟关闭dialog
     */
    private boolean dialogPending;
    /**
     * 100%加载完成后，延迟xx毫秒才消失dialog
     */
    private int hideDelayMillis = 800;
    /**
     * Used for startActivityForResult by the file chooser; selectImages falls back to casting the
     * context when this is null.
     */
    private Activity activity ;

    public BaseWebView(Context context) {
        super(context);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Assigning context after initWebView is enough, because the installed clients only read it in
     * later callbacks.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.webview_layout, this);
        webView = this.findViewById(R.id.mWebView);
        errorLayout = this.findViewById(R.id.errorView);
        back = findViewById(R.id.load_false_back);
        refresh = findViewById(R.id.load_false_refresh);
        back.setOnClickListener(this);
        refresh.setOnClickListener(this);

        initWebView();
        this.context = context;

    }

    /**
     * Posted by onProgressChanged; clearing dialogPending in hideLoadingDialog lets the next page
     * load show the dialog again.
     */
    Runnable hideDialogRunnable = () -> hideLoadingDialog();

    private void hideLoadingDialog() {
        ((BaseActivity) context).hideDialog();
        dialogPending = false;
    }

    /**
     * 设置cookie并加载网络页面
     */
    public void loadUrl(String url) {
        // The field is static, so all instances share it and the most recent loadUrl from any view
        // wins.
        currentUrl = url;
        //加载需要显示的网页
        Map<String, String> extraHeaders = new HashMap<>();
        // Extra headers go only with this top-level request, so later navigations inside the page
        // depend on the cookies written by setCookies.
        extraHeaders.put("X-App-Platform", "ANDROID");
        extraHeaders.put("X-Device-Name", DeviceUtil.getDeviceName());
        extraHeaders.put("X-Device-ID", "");

        // Cookies are written before loading so that the first request already carries them.
        setCookies(url);

        webView.loadUrl(url, extraHeaders);
    }

    /**
     * 设置cookie
     *
     * @param url
     */
    private void setCookies(String url) {
        // Any failure while copying cookies is logged and swallowed, so the page still loads
        // without them.
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            // Session cookies are removed first, then the device values and the whole OkGo cookie
            // jar are written against this url.
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, "X-App-Platform=ANDROID");
            cookieManager.setCookie(url, "X-Device-Name=" + DeviceUtil.getDeviceName());
            cookieManager.setCookie(url, "X-Device-ID=" + DeviceUtil.getDeviceId());
            cookieManager.setCookie(url, "User-Agent=" + DeviceUtil.getUserAgent());
            List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
            for (Cookie ck : cookies) {
                String name = ck.name();
                // Each stored cookie keeps its domain and has its path forced to root, e.g. name
                // sid, value a1, domain example.com gives "sid=a1;domain=example.com;path=/;".
                String cookieStr = name + "=" + ck.value() + ";" + "domain=" + ck.domain() + ";" + "path=/;";
                cookieManager.setCookie(url, cookieStr);
            }
            // Writes the cookie store to persistent storage.
            CookieManager.getInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否显示加载提示
     *
     * @param showLoadingDialog
     */
    public void setShowLoadingDialog(boolean showLoadingDialog) {
        this.showLoadingDialog = showLoadingDialog;
    }

    /**
     * 显示web内容或者错误提示页面
     *
     * @param show
     */
    public void showWebContent(boolean show) {
        // true reveals the page and hides the error panel; false does the reverse without stopping
        // the load.
        if (show) {
            webView.setVisibility(VISIBLE);
            errorLayout.setVisibility(GONE);
        } else {
            webView.setVisibility(GONE);
            errorLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 以兼容模式加载混合内容（Android 5.0及以上）
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void applyMixedContentMode(WebSettings settings) {
        // Repeats the annotation's level check so older devices never call setMixedContentMode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Compatibility mode lets an HTTPS page load some insecure subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    static void setupWebSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        try {
            // Errors from mixed-content setup are ignored so the remaining settings still apply.
            applyMixedContentMode(webSettings);
        } catch (Exception e) {
        }
        webView.getSettings().setDomStorageEnabled(true); // 设置支持DOMStorage缓存
        // Reads the application singleton, so HstApplication must already be created.
        String cacheDirPath = HstApplication.getAppInstance().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // The app's agent is built from the WebView's default agent string.
        webSettings.setUserAgentString(DeviceUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件  若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setBlockNetworkImage(false);
    }


    /**
     * web配置
     */
    public void initWebView() {
        // Installs a WebViewClient for page events and link routing and a WebChromeClient for
        // progress, titles and file choosing.
        webSettings = webView.getSettings();
        setupWebSetting(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView web, String url) {
                super.onPageFinished(web, url);
                // After each load the view's minimum height is raised to the page content height;
                // the log line compares it with the current view height.
                web.setMinimumHeight(web.getContentHeight());
                Log.i("web重置宽高", "web重置内容高:" + web.getContentHeight() + "---实际高:" + web.getHeight() + "---url:" + url);
                if (loadFinishListener != null)
                    loadFinishListener.loadFinish();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below handles errors, so this one acts
                // only on older devices.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return;
                }
                showWebContent(false);
            }

            @Override
            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                // Only main-frame failures show the error panel; a failing image or script leaves
                // the page visible.
                if (req.isForMainFrame())
                    showWebContent(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("shouldOverride", url);
                // Protocol URLs are always consumed; when the router opens one and the host is a
                // CommonWebActivity, that activity's goBack is called.
                if (!StringUtils.isEmpty(url) && UrlRouter.isProtocolUrl(url)) {
                    if (UrlRouter.openUrl(context, url) && context instanceof CommonWebActivity) {
                        ((CommonWebActivity) context).goBack();
                    }
                    return true;
                }
                // Cookies are refreshed for every non-protocol target before the remaining routes
                // decide.
                setCookies(url);
                // Login and main-tab routes are checked before external apps, and the first match
                // consumes the URL.
                if (UrlRouter.openLoginPage(url, context) || UrlRouter.openMainTab(url, context)) {
                    return true;
                }
                if (UrlRouter.openExternalApp(context, url)) {
                    return true;
                }
                if (canShareListener != null) {
                    // The share state is reported for each URL that reaches this step.
                    canShareListener.canShare(UrlRouter.isWorkUrl(url));
                }
                // Inside a CommonWebActivity, links without "/draw/" load in place, e.g.
                // ".../news/1" returns false while ".../draw/5" continues below.
                if (!url.contains("/draw/") && context instanceof CommonWebActivity) {
                    return false;
                }
                // Remaining URLs open in a new CommonWebActivity, unless they equal the agreement
                // or privacy URL or new-activity opening is turned off; in those cases they load
                // in place.
                if (!Objects.equals(AgreementUrls.AGREEMENT_URL, url) && !Objects.equals(AgreementUrls.PRIVACY_URL, url)
                        && shouldOpenInNewActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CommonWebActivity_weburl", url);
                    ActivityNavigator.startActivity(context, CommonWebActivity.class, false, bundle);
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The context is cast unconditionally, so the host must be a BaseActivity.
                BaseActivity a = (BaseActivity) context;
                // Trace: progress 30 shows the dialog, and 100 sets dialogPending and schedules
                // the hide 800 ms later. Any progress event inside that window is ignored, so a
                // late 60 cannot show the dialog again before it is hidden.
                if (showLoadingDialog && !dialogPending) {
                    if (newProgress == 100) {
                        dialogPending = true;
                        handler.postDelayed(hideDialogRunnable, hideDelayMillis);
                    } else {
                        a.showDialog();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing "404" shows the error panel even though the load itself
                // succeeded, and the title is still passed to the callback below.
                if (title.contains("404"))
                    showWebContent(false);
                if ((!TextUtils.isEmpty(title)) && (titleCallback != null))
                    titleCallback.showTitle(title);
            }

            // For Android  >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is saved before the permission check so that the grant path can
                // answer it later and the deny path can answer null.
                mFilePathCallback = filePathCallback;
                boolean canReadStorage = PermissionManager.getInstance().hasPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE");
                if (!canReadStorage) {
                    // The permission request is made from AccountManager's top activity, not from
                    // this view's activity field.
                    PermissionManager.getInstance().requestPermissions(AccountManager.getInstance().getTopActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Intent captureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                            captureIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            captureIntent.setType("image/*");
                            // This uses request code 1, while selectImages uses
                            // SELECT_IMAGES_RESULTCODE; the host's onActivityResult must tell them
                            // apart.
                            activity.startActivityForResult(Intent.createChooser(captureIntent, "选择图片"), 1);
                        }

                        @Override
                        public void onDenied(String permission) {
                            if (mFilePathCallback != null) {
                                // Answering null ends the page's pending chooser request so it can
                                // ask again later.
                                mFilePathCallback.onReceiveValue(null);
                                mFilePathCallback = null;
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                            dialogBuilder.setTitle("温馨提示");
                            dialogBuilder.setMessage("打开相册需要您提供设备读取权限");
                            // The positive button opens the app's settings page so the user can
                            // grant storage access there.
                            dialogBuilder.setPositiveButton("立即前往", this::openPermissionSettings);
                            dialogBuilder.setNegativeButton("取消", this::dismissDialog);
                            dialogBuilder.create().show();
                        }

                        private void dismissDialog(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        private void openPermissionSettings(DialogInterface dialog, int id) {
                            PermissionPageUtil.openSettings(getContext());
                        }
                    });
                } else {
                    Intent captureIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    captureIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    captureIntent.setType("image/*");
                    activity.startActivityForResult(Intent.createChooser(captureIntent, "选择图片"), 1);
                }
                // Returning true tells the WebView the app handles the chooser, including while
                // the permission request is still pending.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back only leaves the error panel when there is history to return to; refresh reveals the
        // page first and then reloads the same URL.
        switch (v.getId()) {
            case R.id.load_false_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                    showWebContent(true);
                }
                break;
            case R.id.load_false_refresh:
                showWebContent(true);
                webView.reload();
                break;
        }
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * 向后退一个页面
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 刷新页面
     */
    public void reload() {
        //刷新后重置一下cookie
        setCookies(webView.getUrl());

        // Going through loadUrl instead of WebView.reload resends the device headers and sets
        // currentUrl to the page now shown.
        loadUrl(webView.getUrl());
    }

    public WebView.HitTestResult getHitTestResult(){
        return webView.getHitTestResult();
    }


    public TitleCallback getTitleCallBack() {
        return titleCallback;
    }

    /**
     * Exposed so the host's onActivityResult can deliver the picked files and then reset the
     * field.
     */
    public ValueCallback<Uri[]> getmFilePathCallback() {
        return mFilePathCallback;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmFilePathCallback(ValueCallback<Uri[]> mFilePathCallback) {
        this.mFilePathCallback = mFilePathCallback;
    }

    public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {
        this.mUploadMessage = mUploadMessage;
    }

    //对返回键做处理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first, and only falls through to default handling when
        // there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public WebView getWebView() {
        return webView;
    }
    /**
     * Receives each non-empty page title once the page reports it.
     */
    public interface TitleCallback {
        void showTitle(String title);
    }

    public interface LoadFinishListener {
        void loadFinish();
    }

    /**
     * Told whether the URL being navigated to counts as a work URL, which is used to show or hide
     * sharing.
     */
    public interface CanShareListener {
        void canShare(boolean show);
    }

    public void setTitleCallBack(TitleCallback callBack) {
        this.titleCallback = callBack;
    }

    public void setOnLoadFinishListener(LoadFinishListener listener) {
        this.loadFinishListener = listener;
    }

    public void setCanShareListener(CanShareListener canShareListener) {
        this.canShareListener = canShareListener;
    }

    /**
     * false keeps links that reach the last routing step in this WebView instead of opening a new
     * CommonWebActivity.
     */
    public void setShouldOpenInNewActivity(boolean shouldOpenInNewActivity) {
        this.shouldOpenInNewActivity = shouldOpenInNewActivity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** {@link #selectImages} 的请求码：界面在 onActivityResult 中收到选好的图片。 */
    public static final int SELECT_IMAGES_RESULTCODE = 10101;

    /** 打开相册为页面选图，{@code maxCount} 大于 1 时可多选。 */
    public void selectImages(int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Multiple selection is allowed only when maxCount is above 1; the count itself is not
        // passed to the picker, so the host must limit the result.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        // Without setActivity the context must itself be an Activity, or this cast fails.
        Activity host = activity != null ? activity : (Activity) context;
        host.startActivityForResult(Intent.createChooser(intent, "选择图片"), SELECT_IMAGES_RESULTCODE);
    }
}
