/*
 * Shows a web page in a WebView under a title bar, with pull-to-refresh, back, close and share
 * buttons. The page's URL comes from an intent extra. loadViewLayout reads the URL, inflates the
 * layout and binds the views. initEvent needs those views: it wires the listeners, creates the
 * page bridge presenter and only then loads the URL. The WebView reports back through callbacks
 * that set share-button visibility, the title and the close button. Picked images and confirmed ad
 * rewards are handed to the same presenter, which passes them on to the page.
 */
package com.pellerex.hst.ui.common.activity;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.databinding.ActivityWebviewBinding;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.BaseWebView;
import com.pellerex.hst.ui.common.present.CommonWebviewPresent;
import com.pellerex.hst.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener,
        BaseWebView.CanShareListener, BaseWebView.LoadFinishListener, BaseWebView.TitleCallback {
    public static final String COMMON_WEB_URL = "CommonWebActivity_weburl";
    public static final String COMMON_WEB_TITLE = "CommonWebActivity_title";

    /**
     * Puts only the URL into the bundle, so the title shows initView's default text until the page
     * reports its own title.
     */
    public static void goWeb(String url) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(COMMON_WEB_URL, url);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, CommonWebActivity.class);
    }

    @BindView(R.id.fr_close)
    FrameLayout frClose;
    @BindView(R.id.re_title)
    RelativeLayout reTitle;

    @BindView(R.id.iv_app_com_right)
    ImageView share;
    private TextView titleTv;
    private TextView back;

    private String webUrl = "";
    @BindView(R.id.load)
    SmartRefreshLayout load;
    private ActivityWebviewBinding binding;
    private CommonWebviewPresent present;

    @Override
    protected void loadViewLayout() {
        // This replaces the empty default and is null when the caller set no URL extra.
        webUrl = getIntent().getStringExtra(COMMON_WEB_URL);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    @OnClick(value = {R.id.iv_app_com_back, R.id.iv_app_com_right, R.id.fr_close})
    @Override
    public void onClick(View v) {
        // Back walks the WebView history first and closes the screen only when there is no history
        // left. Close always finishes the screen.
        switch (v.getId()) {
            case R.id.iv_app_com_back:
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.fr_close:
                finish();
                break;
            case R.id.iv_app_com_right:
                share();
                break;
        }
    }

    /**
     * Shares the URL the screen was opened with, not the address of the page it has since
     * navigated to. The chooser heading is whatever title is currently shown.
     */
    private void share() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, webUrl);
        startActivity(Intent.createChooser(intent, titleTv.getText().toString()));
    }

    @Override
    public void canShare(boolean share) {
        // INVISIBLE rather than GONE keeps the button's space in the title bar, so the title does
        // not shift.
        this.share.setVisibility(share ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void initView() {
        reTitle.setVisibility(View.VISIBLE);
        back = findViewById(R.id.iv_app_com_back);
        titleTv = findViewById(R.id.tv_app_com_title);
        titleTv.setText("画师通");
        share.setVisibility(View.VISIBLE);

    }

    @Override
    public void initEvent() {
        // The layout is only used for pull-to-refresh. Passing 0 to finishRefresh hides the
        // refresh spinner at once, and the WebView's own loading dialog shows progress instead.
        load.setEnableLoadMore(false);
        load.setOnRefreshListener(refreshLayout -> {
            binding.webView.setShowLoadingDialog(true);
            binding.webView.reload();
            refreshLayout.finishRefresh(0);
        });
        back.setOnClickListener(this);
        back.setOnClickListener(this);
        binding.webView.setCanShareListener(this);
        binding.webView.setTitleCallBack(this);
        binding.webView.setOnLoadFinishListener(this);
        binding.webView.setActivity(this);
        // The presenter must exist before any image or ad result arrives, because onActivityResult
        // and completeADSuccess call it without a null check.
        present = new CommonWebviewPresent(binding, this); // 页面的 JS 桥
        binding.webView.loadUrl(webUrl);
    }

    @Override
    public void showTitle(String title) {
        // Strips the trailing app suffix. A title of "Gallery" followed by the suffix becomes
        // "Gallery".
        if (!StringUtils.isEmpty(title) && title.contains("_画师通")) {
            title = title.substring(0, title.length() - "_画师通".length());
        }
        titleTv.setText(title);

    }

    @Override
    public void loadFinish() {
        // The close button appears only once the page has history, because that is when back would
        // step through pages rather than close the screen.
        frClose.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the same rule as the title-bar back button.
     */
    public void goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }


    /** 把用 {@code code} 授权的 {@code platform}（11 支付宝）账号绑定到当前用户，然后刷新页面。 */
    public void createRelation(int platform, String code) {
        // On success the page reloads so it can show the new account link. On failure the server's
        // message is shown as a toast.
        CommonApi.getInstance().createRelation(platform, code, 0L, new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                binding.webView.reload();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 为页面选好的图片（BaseWebView.selectImages）先上传，再把地址回传给页面
        if (requestCode == BaseWebView.SELECT_IMAGES_RESULTCODE && resultCode == RESULT_OK && data != null) {
            java.util.List<android.net.Uri> picked = new java.util.ArrayList<>();
            // A multi-select result carries its URIs in ClipData, and each of them is collected.
            // For example, three picked images give three URIs.
            for (int i = 0; data.getClipData() != null && i < data.getClipData().getItemCount(); i++) {
                picked.add(data.getClipData().getItemAt(i).getUri());
            }
            // A single pick may come back only through getData with no ClipData, so that is the
            // fallback.
            if (picked.isEmpty() && data.getData() != null) {
                picked.add(data.getData());
            }
            // Nothing is uploaded when the result held no URIs.
            if (!picked.isEmpty()) {
                present.postSelectImages(picked);
            }
        }
    }

    /** 激励视频的奖励经服务端确认后，把结果回传给页面（showRewardvodAd 的 callback） */
    @Override
    protected void completeADSuccess(String s) {
        present.rewardAdCallback(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
