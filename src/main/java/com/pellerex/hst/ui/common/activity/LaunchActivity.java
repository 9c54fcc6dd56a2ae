/*
 * Runs the launch screen: once HTTPS setup is ready it either shows the user-info consent popup or
 * moves on, performs a one-time common initialization request, may show a server-picked launch ad
 * or a third-party splash ad, and then opens MainActivity, possibly routing an external protocol
 * link. Several flags carry state between the callbacks. agreeInfo and isAgreeClick gate deep-link
 * handling. isCommonInitialize and isCommonInitializing make sure the init request succeeds once
 * and is never in flight twice. isGoAPP blocks re-entry into goAPP. Navigation to MainActivity
 * happens only inside processJump, which only goAPP calls, and goAPP starts common initialization
 * instead whenever it has not yet succeeded.
 */
package com.pellerex.hst.ui.common.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiguang.jgssp.ad.ADJgSplashAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.base.BaseActivity;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.certificates.HttpsCertificatesManage;
import com.pellerex.hst.constant.UrlRouter;
import com.pellerex.hst.glide.GlideImageLoader2;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.module.home.bean.BannerBean;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.ui.window.UseInfoWindow;
import com.pellerex.hst.util.AppSdkInitializer;
import com.pellerex.hst.util.BuriedPointUtil;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.DensityUtils;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.KotlinUtil;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.ScreenUtils;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import kotlin.random.Random;

import org.json.JSONObject;

/**
 * app启动页，APP入口首先进入的页面
 */
@SuppressLint("CheckResult")
public class LaunchActivity extends BaseActivity implements UseInfoWindow.AgreeListener, RxTimer.RxAction {
    @BindView(R.id.iv_bg)
    ImageView ivBg;  //背景图
    @BindView(R.id.splash_container)
    RelativeLayout container;
    @BindView(R.id.fl_log)
    FrameLayout flLog;
    @BindView(R.id.cl_hst_ad)
    ConstraintLayout clHstAd;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv_hst_ad)
    ImageView ivHstAd;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;

    /**
     * Set when the user taps agree during this launch; processJump treats it the same as
     * agreeInfo.
     */
    public boolean isAgreeClick = false;

    /**
     * Loaded from AppSettings in init() and set after a successful init response; goAPP will not
     * navigate while it is false.
     */
    boolean isCommonInitialize = false;

    /**
     * True from the moment commonInitialize() starts its timer until the request succeeds or
     * fails, so repeated calls in between return at once.
     */
    boolean isCommonInitializing = false;
    // 用户信息开关
    boolean agreeInfo = (boolean) SpUtil.get("agreeInfo", false);
    /**
     * Guards against re-entry while processJump runs; it is cleared right after the call, so later
     * calls to goAPP can navigate again.
     */
    private boolean isGoAPP = false;
    private BannerBean launchAD; // 启动页广告
    private RxTimer launchADTimer; // 启动页广告计时器
    /**
     * Counts down by one on each 1000 ms tick in startLaunchADTimer; reaching 0 triggers goAPP.
     */
    private long skipTime = 3; // 启动页广告可跳过时间：秒
    /**
     * Filled from the init response's "jumpLink" key and handed to MainActivity under the same key
     * when no external target is routed; stays "" if the key is absent.
     */
    String jumpLink = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_launch);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Network calls made from init() must wait for the HTTPS client setup, so init() is
        // registered as a callback when that setup has not finished yet.
        if (HttpsCertificatesManage.INSTANCE.isInitOkGo()) {
            init();
        } else {
            LaunchActivity activity = this;
            HttpsCertificatesManage.INSTANCE.addCallBacks(() -> activity.init());
        }
    }

    private void init() {
        // A persisted success lets returning users skip the init request later, in goAPP and
        // getLaunchAD.
        isCommonInitialize = AppSettings.getInstance().isCommonInitialize();
        if (!agreeInfo) {//未同意获取用户信息协议-显示弹窗
            // Posting to ivIcon delays the popup until the view is attached, which showAtLocation
            // needs for a window token.
            ivIcon.post(() -> {
                UseInfoWindow mUseInfoWindow = new UseInfoWindow(this);
                mUseInfoWindow.setAgreeListener(this);
                mUseInfoWindow.showAtLocation(this.ivIcon, Gravity.CENTER, 0, 0);
            });
        } else {
            getLaunchAD();
        }

    }

    // ----- 启动通用初始化方法-开始 -----

    /**
     * 通用配置初始完成
     *
     * @param isSuccess true初始化成功，false初始化失败
     */
    public void commonInitialize(boolean isSuccess) {
        // Result handler for the init request: success continues to goAPP, failure shows the retry
        // dialog.
        if (isSuccess) {
            goAPP();
        } else {
            //请检查“网络设置”是否正常？
            initializeFailWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks cannot update tvSkip or call goAPP after the activity
        // is gone.
        if (launchADTimer != null) {
            launchADTimer.cancel();
            launchADTimer = null;
        }
    }

    private void goAPP() {
        // Until init has succeeded, goAPP starts it instead of navigating, unless a dialog such as
        // the failure window is up. On success the chain commonInitialize(true) → goAPP comes back
        // here with the flag set.
        if (!isCommonInitialize) {
            if (!isDialogShowing()) {
                commonInitialize();
            }
            return;
        }

        if (isFinishing()) return;
        if (isGoAPP) {
            return;
        }
        isGoAPP = true;

        processJump(getIntent());
        isGoAPP = false;
    }

    @Override
    public void onAgreeClickListener() {//点击了同意
        // SDKs are initialized as soon as consent is given, before any network step.
        AppSdkInitializer.initSdks();
        isAgreeClick = true;
        agreeInfo = true;
        if (!isCommonInitialize) {
            commonInitialize();
        } else {
            goAPP();
        }
    }

    // 请检查“网络设置”是否正常？
    public void initializeFailWindow() {
        // The dialog cannot be dismissed by back or outside touch, so the user must choose retry
        // (confirm) or network settings (left button).
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setContent((CharSequence) "无法为您连接到网络设置，请检查网络设置是否正常？")
                .setConfirmTextColor(R.color.color_f7b500)
                .setCancelText("检查网络设置")
                .setConfirmText("重试")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .useWarmLayout();
        showNormalDialog(builder, new ButtonClickListener() {
            @Override
            public void confirm(View view) {
                commonInitialize();
            }

            @Override
            public void onLeftClick(View v) {
                CommonUtils.openAppSettings(LaunchActivity.this);
            }
        });
    }

    public void commonInitialize() {
        // Single-flight guard: a second call while a request is pending does nothing.
        if (isCommonInitializing) return;
        isCommonInitializing = true;
        // After a 1000 ms delay, reads the first clipboard item as a possible token and sends it
        // with the init request.
        new RxTimer().timer(1000, elapsed -> {
            String token = "";
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = cm.getPrimaryClip();
            if (mClipData != null && mClipData.getItemCount() > 0) {
                ClipData.Item item = mClipData.getItemAt(0);
                String content;
                // 获取复制和剪切内容
                if (item.getText() != null) {
                    content = item.getText().toString();
                    // Only text of exactly 10 characters is sent; for example "AB12CD34EF" becomes
                    // the token, while 9- or 11-character text leaves the token as "".
                    if (content.length() == 10) {// 口令长度为10位
                        token = content;
                    }
                }
            }

            CommonApi.getInstance().getCommonInitialize(token, new Callback2() {
                @Override
                public void onSuccess(Object o) {
                    applyConfig((JSONObject) o);
                }

                @Override
                public void onFailure(String msg) {
                    // The in-flight flag is cleared first so that the dialog's retry can start a
                    // new request.
                    isCommonInitializing = false;
                    commonInitialize(false);
                }

                // "channel" and "jumpLink" are optional and are applied only when present; then
                // the state is updated and the app-wide config refreshes run.
                private void applyConfig(JSONObject conf) {
                    if (conf.has("channel")) {
                        AppSettings.getInstance().setChannel(conf.optString("channel")); // 渠道
                    }
                    if (conf.has("jumpLink")) {
                        jumpLink = conf.optString("jumpLink");
                    }
                    // Both flags must be set before commonInitialize(true), because goAPP checks
                    // isCommonInitialize and would otherwise start init again instead of
                    // navigating.
                    isCommonInitializing = false;
                    isCommonInitialize = true;
                    AppSettings.getInstance().setCommonInitialize(true);
                    HstApplication.fetchConfig();
                    Env.refreshEnv(false);
                    Env.isShowDiamond();
                    Env.isHideAiPaintingArea();
                    BuriedPointUtil.INSTANCE.setFirstOpen(true);
                    // Repeats SDK setup when consent was given earlier, covering launches where
                    // onAgreeClickListener did not run.
                    if (agreeInfo) {
                        AppSdkInitializer.initSdks();
                    }
                    commonInitialize(true);
                }
            });
        });
    }

    // ----- 启动通用初始化方法-结束 -----

    // 处理外部链接跳转
    private void processJump(Intent intent) {
        // Deep-link data is honoured only after consent; without consent, control falls through to
        // the normal entry below.
        Uri uri = intent.getData();
        String target;
        if (uri != null) {
            if (isAgreeClick || agreeInfo) {
                target = uri.getQueryParameter("target");
                LogUtils.verbose("target=" + target);
                // A missing target, or one UrlRouter does not accept as a protocol URL, opens
                // MainActivity without the jumpLink bundle.
                if (TextUtils.isEmpty(target) || !UrlRouter.isProtocolUrl(target)) {
                    startActivity(MainActivity.class);
                    close();
                    return;
                }
                // UTM values of the target are stored only when at least one of the five is
                // non-empty; a parse error is logged and routing still continues.
                try {
                    Uri params = Uri.parse(target);
                    String utm_source = params.getQueryParameter("utm_source");
                    String utm_campaign = params.getQueryParameter("utm_campaign");
                    String utm_content = params.getQueryParameter("utm_content");
                    String utm_medium = params.getQueryParameter("utm_medium");
                    String utm_term = params.getQueryParameter("utm_term");

                    if (StringUtils2.isNotEmpty(utm_source) || StringUtils2.isNotEmpty(utm_campaign)
                            || StringUtils2.isNotEmpty(utm_medium) || StringUtils2.isNotEmpty(utm_term)
                            || StringUtils2.isNotEmpty(utm_content))
                        AppSettings.getInstance().setWebViewUtm(utm_source, utm_campaign, utm_content, utm_medium, utm_term);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When the target carries a web URL, the code waits 1000 ms, then clears the
                // clipboard if its text equals the URL-decoded part of the target after the first
                // "webUrl=". For a target that decodes to "...webUrl=X", the value compared is X.
                if (target.contains("webUrl=")) {
                    new RxTimer().timer(1000, elapsed -> {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = cm.getPrimaryClip();
                        String content;
                        if (mClipData != null && mClipData.getItemCount() > 0) {
                            ClipData.Item item = mClipData.getItemAt(0);
                            // 获取复制和剪切内容
                            if (item.getText() != null) {
                                content = item.getText().toString();
                            } else {
                                content = "";
                            }
                        } else {
                            content = "";
                        }
                        if (StringUtils2.isNotEmpty(content)) {
                            String decode = "";
                            try {
                                // If decoding fails, decode stays "", the split yields a single
                                // element, and the clipboard is left unchanged.
                                decode = URLDecoder.decode(target, "UTF-8");
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            String[] split = decode.split("webUrl=");
                            if (split.length >= 2) {
                                String url = split[1];
                                if (Objects.equals(url, content)) {
                                    // On a match the clipboard text is set to null so the same
                                    // value is not read again.
                                    cm.setPrimaryClip(mClipData);
                                    cm.setText(null);
                                }
                            }
                        }

                        // MainActivity is started before openUrl, and the "protocol" open is
                        // recorded only when openUrl reports that it handled the target.
                        startActivity(MainActivity.class);
                        if (UrlRouter.openUrl(LaunchActivity.this, target)) {
                            BuriedPointUtil.INSTANCE.openApp("protocol");
                        }
                        close();
                    });

                } else {
                    startActivity(MainActivity.class);
                    if (UrlRouter.openUrl(LaunchActivity.this, target)) {
                        BuriedPointUtil.INSTANCE.openApp("protocol");
                    }
                    close();
                }
                return;
            }
        }

        // Normal entry: the "user" open is recorded only with consent, and the init response's
        // jumpLink travels in the bundle.
        if (agreeInfo || isAgreeClick) {
            BuriedPointUtil.INSTANCE.openApp("user");
        }

        Bundle bundle = new Bundle();
        bundle.putString("jumpLink", jumpLink);
        startActivity(MainActivity.class, bundle);
        close();
    }

    private void showAD() {
        //广告已关闭，或未开启开屏广告时直接进入
        if (Env.isCloseAD() || AppSettings.getInstance().getAdsOpenScreen() != 2) {
            goAPP();
        } else {
            showJgAD();
        }
    }

    private void showJgAD() {
        // The ad fills the screen width and the screen height minus 100 dp; for example a
        // 1080×2340 px screen at density 3 reserves 300 px, giving 1080×2040.
        ADJgSplashAd adJgSplashAd = new ADJgSplashAd(this, container);
        int mExpectHeight = DensityUtils.dp2px(this, 100.0F);
        int width = CommonUtils.getScreenWidth(this);
        int height = ScreenUtils.getScreenHeight(this);
        adJgSplashAd.setLocalExtraParams(new ADJgExtraParams.Builder().adSize(new ADJgAdSize(width, height - mExpectHeight)).build());
        adJgSplashAd.setImmersive(true);
        adJgSplashAd.setListener(new ADJgSplashAdListener() {
            /**
             * 广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败
             */
            @Override
            public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败");
            }

            /**
             * 广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败
             */
            @Override
            public void onAdClick(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败");
            }

            /**
             * 广告关闭回调，需要在此进行页面跳转
             */
            @Override
            public void onAdClose(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告关闭回调，需要在此进行页面跳转");
                // Close, failure and skip all end in goAPP, so navigation starts on whichever of
                // them arrives.
                goAPP();
            }

            /**
             * 广告失败回调
             */
            @Override
            public void onAdFailed(ADJgError adJgError) {
                // The error object may be null; navigation happens in either case.
                if (adJgError != null) {
                    LogUtils.verbose("showAD", "onAdFailed----->" + adJgError.toString());
                }
                goAPP();
            }

            /**
             * 广告获取成功回调
             */
            @Override
            public void onAdReceive(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告获取成功回调... ");
                // Once an ad arrives, flLog is shown and the static background is hidden.
                flLog.setVisibility(View.VISIBLE);
                ivBg.setVisibility(View.GONE);
            }

            @Override
            public void onReward(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告奖励回调，不一定准确，埋点数据仅供参考... ");
            }

            @Override
            public void onAdSkip(ADJgAdInfo adJgAdInfo) {
                LogUtils.verbose("showAD", "广告跳过回调，不一定准确，埋点数据仅供参考... ");
                goAPP();
            }

            @Override
            public void onADTick(long l) {
                LogUtils.verbose("showAD", "倒计时剩余时长（单位秒）" + l);
            }
        });
        // loadAd only starts the request; every outcome is delivered through the listener above.
        adJgSplashAd.loadAd("YOUR_SPLASH_AD_ID");

    }

    // 启动页广告
    private void getLaunchAD() {
        // Without consent nothing happens, since the popup's agree handler drives the flow
        // instead.
        if (!agreeInfo) return;
        if (!isCommonInitialize) {
            // When init still has to run, its success leads to goAPP, so no launch ad is shown on
            // that path.
            commonInitialize();
            return;
        }
        // A failure, a missing key or an empty list all fall back to showAD.
        CommonApi.getInstance().getLayouts(new String[]{"LAUNCH_ADVERTISE"}, new Callback2() {
            @Override
            public void onSuccess(Object o) {
                handleLaunchAdResponse((JSONObject) o);
            }

            @Override
            public void onFailure(String msg) {
                showAD();
            }

            private void handleLaunchAdResponse(JSONObject response) {
                LogUtils.verbose("LAUNCH_ADVERTISE=" + response);
                if (response.has("LAUNCH_ADVERTISE")) {
                    List<BannerBean> launchADS = JsonUtils.fromJsonList(response.optString("LAUNCH_ADVERTISE"), BannerBean.class);
                    if (launchADS != null && launchADS.size() > 0) {
                        // nextInt(size) returns 0..size-1, so with 3 ads each index 0, 1 or 2 is
                        // equally likely.
                        int index = Random.Default.nextInt(launchADS.size());
                        launchAD = launchADS.get(index);
                        showLaunchAD();
                    } else {
                        showAD();
                    }
                } else {
                    showAD();
                }
            }
        });
    }

    private void showLaunchAD() {
        // With no ad, both views are hidden and the method returns without navigating.
        if (launchAD == null) {
            clHstAd.setVisibility(View.GONE);
            flLog.setVisibility(View.GONE);
            return;
        }
        clHstAd.setVisibility(View.VISIBLE);
        flLog.setVisibility(View.VISIBLE);
        // The label starts at 3 to match the initial skipTime.
        tvSkip.setText("跳过 3");
        startLaunchADTimer();
        KotlinUtil.Companion.delayClick(tvSkip, v -> goAPP());
        // The "look" link is hidden when the ad has neither an app URL nor a web URL.
        if (StringUtils2.isEmpty(launchAD.getAppUrl()) && StringUtils2.isEmpty(launchAD.getUrl())) {
            tvLook.setVisibility(View.GONE);
        }
        if (StringUtils2.isNotEmpty(launchAD.getDescription())) {
            tvDesc.setText(launchAD.getDescription());
        }
        // The whole tip area is hidden only when there is no link and no description either.
        if (StringUtils2.isEmpty(launchAD.getAppUrl()) && StringUtils2.isEmpty(launchAD.getUrl())
                && StringUtils2.isEmpty(launchAD.getDescription())) {
            clTip.setVisibility(View.GONE);
        }
        KotlinUtil.Companion.delayClick(5 * 1000, ivHstAd, v -> {
            // Taps do nothing without a link; otherwise the countdown is stopped and appUrl is
            // opened in preference to url.
            if (StringUtils2.isEmpty(launchAD.getAppUrl()) && StringUtils2.isEmpty(launchAD.getUrl())) return;
            if (null != launchADTimer) {
                launchADTimer.cancel();
            }
            UrlRouter.openUrl(LaunchActivity.this, StringUtils2.isNotEmpty(launchAD.getAppUrl())
                    ? launchAD.getAppUrl() : launchAD.getUrl());
        });
        GlideImageLoader2.getInstance().load2(this, ivHstAd, launchAD.getImageUrl());
    }

    @SuppressLint("CheckResult")
    private void startLaunchADTimer() {
        // The timer is created lazily and reused across calls.
        if (launchADTimer == null) {
            launchADTimer = new RxTimer();
        }
        // A timer that does not report itself disposed is taken to be running, so a second
        // interval is not started.
        if (!launchADTimer.isDisposed()) {
            return;
        }
        launchADTimer.interval(1000, tick -> {
            // Ticks go 3 → 2 → 1 → 0; at 0 goAPP runs and the timer is cancelled, about three
            // seconds after the ad appears.
            skipTime -= 1;
            tvSkip.setText("跳过 " + skipTime);
            if (skipTime <= 0) {
                goAPP();
                launchADTimer.cancel();
            }
        });
    }

    /**
     * Required by RxTimer.RxAction; the timers here pass their own lambdas, so this body is empty.
     */
    @Override
    public void action(long number) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a launch ad has been picked, returning to this screen, for example after its link
        // was opened, moves on through goAPP.
        if (launchAD != null) {
            goAPP();
        }
    }
}
