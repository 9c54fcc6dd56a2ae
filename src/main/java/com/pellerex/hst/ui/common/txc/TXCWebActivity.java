/*
 * Hosts a WebView for a configured page, posting the signed-in user's name, avatar and id to it
 * when an account is loaded, and connects the page's file inputs to the system content picker.
 * Navigation stays inside the view for http and https links only. A file request goes from
 * FileChooserClient, which stores the page's callback in mUploadMessage or mUploadMessages and
 * starts a chooser with request code 1, to onActivityResult, which turns the picked content Uri
 * into a file Uri and hands it back. Each stored callback is answered once and then cleared,
 * because WebView opens no new chooser while one is pending.
 */
package com.pellerex.hst.ui.common.txc;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.pellerex.hst.R;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.databinding.ActivityTxcWebviewBinding;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.permission.PermissionManager;
import com.pellerex.hst.util.permission.PermissionCallback;
import com.pellerex.hst.util.permission.PermissionSettings;
import com.pellerex.hst.util.UriPathUtils;

import java.io.File;

public class TXCWebActivity extends BaseActivity {

    private ActivityTxcWebviewBinding binding;
    private String webUrl = "";

    @Override
    protected void loadViewLayout() {
        // The layout is inflated with a null parent and bound by hand, so binding is set before
        // the view becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.activity_txc_webview,null);
        binding = DataBindingUtil.bind(view);
        setContentView(view);
    }

    @Override
    public void initView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Compatibility mode lets an https page load some http resources, such as images, while
        // other mixed content stays blocked. The setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (binding != null){
            binding.title.setText("触站");
        }


        if (Env.accountVo != null){

            // Falls back to a default avatar URL when the account has none, so the avatar field is
            // never empty in the posted form.
            String largeFaceUrl = Env.accountVo.getLargeFaceUrl();

            if (StringUtils2.isEmpty(largeFaceUrl)) {
                largeFaceUrl = "https://cdn.example/static/wap/imgs/default_avatar.png";
            }

            // Signed-in users are passed to the page as a form-encoded POST body
            String params = "nickname=" + Uri.encode(Env.accountVo.getName()) + "&avatar="
                    + Uri.encode(largeFaceUrl)
                    + "&openid=" + Env.accountVo.getId();

            // postUrl sends params as the request body. For example, a name of "A B" is encoded by
            // Uri.encode to "A%20B", while the id is appended without encoding.
            binding.webView.postUrl(Env.configBean.getUrl().getTxc(), params.getBytes());
        }else {

            // Without an account, the same page is loaded with a plain GET and no user fields.
            binding.webView.loadUrl(Env.configBean.getUrl().getTxc());
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        };


        // This chrome client must be set for the page's file inputs to reach onShowFileChooser.
        binding.webView.setWebChromeClient(new FileChooserClient());

        binding.webView.setWebViewClient(webViewClient);


        binding.back.setOnClickListener(new TrackedClickListener(v -> finish()));
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }



    /**
     * Each entry point stores one pending callback and starts the chooser with request code 1,
     * which onActivityResult matches.
     */
    public class FileChooserClient extends WebChromeClient {
        public void openFileUriChooser(ValueCallback<Uri> uploadMsg) {
            LogUtils.log("in openFile Uri Callback");
            // Any earlier pending single-Uri callback is answered with null first, so the page is
            // not left waiting when a new request replaces it.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("img/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        public void openFileTypeChooser(ValueCallback uploadMsg, String acceptType) {
            LogUtils.log("in openFile Uri Callback has accept Type" + acceptType);
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty accept type falls back to the default type string. Otherwise the page's
            // value, such as image/png, becomes the intent's MIME type.
            i.setType(TextUtils.isEmpty(acceptType) ? "img/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        public void openFileCaptureChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            LogUtils.log("in openFile Uri Callback has accept Type" + acceptType + "has capture" + capture);
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType(TextUtils.isEmpty(acceptType) ? "img/*" : acceptType);
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessages = filePathCallback;
            // On API 23 and later, reading storage is a runtime permission. If it is missing, the
            // request goes through the top activity and the chooser opens only from onGranted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionManager.getInstance().hasPermission(TXCWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionManager.getInstance().requestPermissions(ActivityStackManager.getInstance().getTopActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // Answering null and clearing the callback frees the page's file input, so
                        // it works again after the user grants the permission in settings.
                        if (mUploadMessages != null) {
                            mUploadMessages.onReceiveValue(null);
                            mUploadMessages = null;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(TXCWebActivity.this);
                        builder.setTitle("温馨提示");
                        builder.setMessage("打开相册需要您提供设备读取权限");
                        // The positive button opens this app's system settings page, where the
                        // user can grant the permission by hand.
                        builder.setPositiveButton("立即前往", this::onGoToSettings);
                        builder.setNegativeButton("取消", (dialog, which) -> onCancel(dialog, which));
                        builder.create().show();
                    }

                    private void onGoToSettings(DialogInterface dialog, int which) {
                        PermissionSettings.openAppSettings(TXCWebActivity.this);
                    }

                    private void onCancel(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
            } else {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
            }
            return true;
        }
    }


    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadMessages;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the file chooser opened by the web page
        if (requestCode == 1) {
            // The field checked depends on the API level, matching the callback type that was
            // stored: arrays from onShowFileChooser on API 21 and later, single Uris otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null == mUploadMessages) {
                    return;
                }
            } else if (null == mUploadMessage) {
                return;
            }
            // A cancelled pick (resultCode not RESULT_OK) and a result with no intent or no data
            // both become null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();

            // Both callbacks are answered with null and cleared, so neither stays pending and the
            // page can open the chooser again.
            if (result == null) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }
                return;
            }
            LogUtils.log("onActivityResult" + result.toString());
            // The content Uri is resolved to a file-system path, and an empty path is handled the
            // same way as a cancelled pick.
            String path = UriPathUtils.getPath(this, result);
            if (TextUtils.isEmpty(path)){
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }
                return;
            }

            Uri uri = Uri.fromFile(new File(path));
            LogUtils.log("onActivityResult after parser uri:" + uri.toString());
            // On API 21 and later, the array callback receives a one-element array. It cannot be
            // null here, because the method returned earlier in that case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = new Uri[]{uri};
                mUploadMessages.onReceiveValue(results);

            } else {
                mUploadMessage.onReceiveValue(uri);
            }
            // Both fields are cleared after delivery, so a later result with request code 1 cannot
            // answer a callback that was already used.
            mUploadMessage = null;
            mUploadMessages = null;
        }
    }
}
