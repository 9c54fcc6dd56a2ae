/*
 * Base activity that the app's screens extend. onCreate first works around the orientation lock
 * for translucent screens on API 26 and reads the consent and init flags, then registers the
 * activity and styles the status bar. It then runs the subclass hooks in a fixed order:
 * loadViewLayout, then initView, initEvent and initData. Lifecycle callbacks feed analytics only
 * after consent, and they dismiss dialogs and the loading spinner. The class also offers a fast
 * right-swipe back gesture, navigation and dialog helpers, and a buffered queue of native feed
 * ads. Its rewarded video ad reports each reward to the server as an RSA-encrypted payload, and a
 * skeleton placeholder can be laid over the content.
 */
package com.pellerex.hst.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.ADJgRewardVodAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.entity.ADJgRewardExtra;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.pellerex.hst.R;
import com.pellerex.hst.ads.AdConfig;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.ReadAndWritePermissionManage;
import com.pellerex.hst.aspectj.TraceTagAspectj;
import com.pellerex.hst.ui.common.activity.BigImageActivity;
import com.pellerex.hst.ui.common.activity.LabelActivity;
import com.pellerex.hst.ui.common.activity.MainActivity;
import com.pellerex.hst.ui.common.activity.SearchActivity;
import com.pellerex.hst.ui.common.activity.VideoPlayActivity;
import com.pellerex.hst.ui.common.activity.WorkBigImageActivity;
import com.pellerex.hst.ui.common.activity.WorkDetailActivity;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ReportADBean;
import com.pellerex.hst.ui.common.window.CloseAdHintDialog;
import com.pellerex.hst.ui.module.mine.ui.activity.MyCollectFolderActivity;
import com.pellerex.hst.ui.widget.ButtonClickListener;
import com.pellerex.hst.ui.widget.CommonDialog;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.CommonUtils;
import com.pellerex.hst.util.TrackedClickListener;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.LoadingManager;
import com.pellerex.hst.util.LogUtils;
import com.pellerex.hst.util.RsaUtil;
import com.pellerex.hst.util.RxTimer;
import com.pellerex.hst.util.SpUtil;
import com.pellerex.hst.util.StringUtils2;
import com.pellerex.hst.util.ToastUtils;
import com.pellerex.hst.util.permission.PermissionManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply only loadViewLayout and, if needed, the three init hooks; everything else is
 * wired up in onCreate through bindView.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Must set the content view: rootView is looked up right after this returns, and initView runs
     * after that, so views are expected to exist by then.
     */
    protected abstract void loadViewLayout();

    /**
     * The confirm dialog currently shown via showNormalDialog; clearNormalDialog dismisses it and
     * nulls it.
     */
    public CommonDialog mDialog;
    private CommonDialog.Builder mDialogBuilder;
    public ViewGroup rootView;
    /**
     * Created lazily on the first addDisposable; this class never calls dispose itself, so owners
     * of added subscriptions must call dispose.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Read once in onCreate, so a later change only affects activities created afterwards.
     */
    private boolean isCommonInitialize;

    public final String FRAGMENTS_TAG = "FRAGMENTS_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 the platform throws when a translucent or floating activity requests a fixed
        // orientation; resetting it to unspecified before super.onCreate avoids that.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation(this);
        }

        super.onCreate(savedInstanceState);
        // Consent flag, read only here; together with isCommonInitialize it gates the tracking
        // calls in onCreate, onResume and onPause for the whole life of this instance.
        agreeInfo = (boolean) SpUtil.get("agreeInfo", false);
        isCommonInitialize = AppSettings.getInstance().isCommonInitialize();

        // Paired with removeActivity in onDestroy so the stack holds only live activities.
        ActivityStackManager.getInstance().pushActivity(this);
        if (agreeInfo && isCommonInitialize) {
            TraceTagAspectj.INSTANCE.onCreate(this);
        }
        bindView();
    }

    private void bindView() {
        // Dark status-bar icons are used unless the system is in dark mode, so the icons stay
        // visible on the status bar colour.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white2).statusBarDarkFont(!CommonUtils.isDarkMode(this)).init(); //所有子类都将继承这些相同的属性

        loadViewLayout();
        // android.R.id.content is the frame that holds the layout set in loadViewLayout; the
        // skeleton overlay is added to and removed from this frame.
        rootView = (ViewGroup) findViewById(android.R.id.content);
        // Order matters: views are found first, listeners attached next, and data loaded last, so
        // initData can rely on both.
        initView();
        initEvent();
        initData();
    }

    /**
     * Repeated calls share one container; a disposable added after dispose() is disposed by RxJava
     * straight away rather than kept.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    private boolean isStopDispatchKeyEvent = false;

    public void stopDispatchKeyEvent(boolean isStopDispatchKeyEvent) {
        this.isStopDispatchKeyEvent = isStopDispatchKeyEvent;
    }

    @Override
    public void startActivity(Intent intent) {

        super.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Set in onCreate; package-private, unlike the other state fields.
     */
    boolean agreeInfo;
    @Override protected void onResume() {
        super.onResume();
        isOnPause = false;
        if (agreeInfo) {
            if (isCommonInitialize) {
                TraceTagAspectj.INSTANCE.onResume(this);
            }
            // Umeng page statistics need onResume and onPause in pairs; both sit under the same
            // agreeInfo check so they stay balanced.
            MobclickAgent.onResume(this);
        }
    }

    private boolean isOnPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
        if (agreeInfo) {
            if (isCommonInitialize) {
                TraceTagAspectj.INSTANCE.onPause(this);
            }
            MobclickAgent.onPause(this);
        }
        // Dialogs and the global loading spinner are cleared whenever the screen leaves the
        // foreground so they cannot outlive it; onStop repeats this in case onPause was skipped.
        clearNormalDialog();
        LoadingManager.getInstance().dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        clearNormalDialog();
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    float downX = 0;
    float downY = 0;

    /**
     * Detects a quick right swipe anywhere on the screen. Example: down at x=50, the last move at
     * x=300 with y drifting 40, and up 400 ms later gives distanceX 250 > 200, |distanceY| < 150
     * and under 500 ms, so exit() runs. The event is always passed on to super, so child views
     * still get every touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Distances are updated only on MOVE; UP reuses the last MOVE values, and a tap
                // with no move keeps the zeros set on DOWN.
                distanceX = ev.getX() - downX;
                distanceY = ev.getY() - downY;

                break;
            case MotionEvent.ACTION_DOWN://滑动开始
                downTime = System.currentTimeMillis();
                downX = ev.getX();
                downY = ev.getY();
                // The down position is also handed to the tracking component, whether or not
                // consent was given.
                TraceTagAspectj.INSTANCE.setDownX(ev.getX());
                TraceTagAspectj.INSTANCE.setDownY(ev.getY());
                distanceX = 0;
                distanceY = 0;
                break;
            case MotionEvent.ACTION_UP://滑动结束，快速右滑则返回
                // downTime > 0 skips an UP that arrives before any DOWN has been seen.
                if (downTime > 0 && (System.currentTimeMillis() - downTime) < 500 && distanceX > 200 && distanceY < 150 && distanceY > -150) {
                    Log.i("屏幕触摸", "触摸距离X:" + distanceX + "触摸距离Y:" + distanceY + "触摸间隔:" + (System.currentTimeMillis() - downTime));
                    exit();
                }

                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float distanceX = 0;
    private float distanceY = 0;
    private long downTime = 0;
    private long exitTime = 0;

    /**
     * The listed screens ignore the swipe gesture and do nothing; every other screen goes back as
     * if the back key were pressed.
     */
    public void exit() {
        if (this instanceof MainActivity || this instanceof WorkDetailActivity || this instanceof LabelActivity || this instanceof VideoPlayActivity || this instanceof WorkBigImageActivity || this instanceof BigImageActivity || this instanceof MyCollectFolderActivity || this instanceof SearchActivity) {
        } else {
            this.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to the app's PermissionManager, which is where the permission
        // callbacks are handled.
        PermissionManager.getInstance().onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * The bundle is copied into the intent as extras; it goes through the overridden
     * startActivity(Intent) above.
     */
    public void startActivity(Class c, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, c);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivity(Class c) {
        Intent intent = new Intent();
        intent.setClass(this, c);
        startActivity(intent);
    }

    /**
     * Same as startActivity(Class, Bundle) but returns a result to onActivityResult under
     * requestCode.
     */
    public void startActivityForResult(Class c, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, c);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void close() {
        this.finish();
    }

    public void showDialog() {
        LoadingManager.getInstance().show(this);
    }

    //隐藏通过本基类开启的弹窗
    public void hideDialog() {
        LoadingManager.getInstance().dismiss();
    }

    /**
     * hideSkeleton calls cancel on the skeleton timer and removes the overlay, then dialogs and
     * the loading spinner are cleared before the activity leaves the stack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSkeleton();
        clearNormalDialog();
        LoadingManager.getInstance().dismiss();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * The caller's listener is wrapped so either button runs the caller's callback first and then
     * clears the dialog and builder. A null builder shows nothing, yet it still replaces the
     * stored builder.
     */
    public void showNormalDialog(CommonDialog.Builder dialogBuilder, ButtonClickListener listener) {
        mDialogBuilder = dialogBuilder;
        if (mDialogBuilder != null) {
            mDialogBuilder.setListener(new ButtonClickListener() {
                @Override
                public void confirm(View view) {
                    listener.confirm(view);
                    clearNormalDialog();
                }

                @Override
                public void onLeftClick(View view) {
                    listener.onLeftClick(view);
                    clearNormalDialog();
                }
            });
            mDialog = mDialogBuilder.create();
            mDialog.show();
        }
    }

    /**
     * True only while a dialog created by showNormalDialog exists and is on screen.
     */
    public boolean isDialogShowing() {
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    //清除对话框方法
    public void clearNormalDialog() {
        // The builder is released before the dialog is dismissed; because both fields are nulled,
        // calling this again, as onPause, onStop and onDestroy do, has no effect.
        if (mDialogBuilder != null) {
            mDialogBuilder.release();
            mDialogBuilder = null;
        }
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
    }

    private void setViewProxy(ViewGroup vg) throws IllegalAccessException, InvocationTargetException {
        int count = vg.getChildCount();
        View v = null;
        for (int i = 0; i < count; i++) {
            v = vg.getChildAt(i);
            if (v instanceof ViewGroup) {
                setViewProxy((ViewGroup) vg.getChildAt(i));
            } else {
                hook(v);
            }
        }
    }

    private void hook(View v) throws IllegalAccessException, InvocationTargetException {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object listenerInfo = getListenerInfo.invoke(v);
            try {
                Class<?> listenerClass = Class.forName("android.view.View$ListenerInfo");
                try {
                    Field mListener = listenerClass.getDeclaredField("mOnClickListener");
                    mListener.setAccessible(true);
                    View.OnClickListener listener = (View.OnClickListener) mListener.get(listenerInfo);
                    if (listener != null) {
                        if (!(listener instanceof TrackedClickListener)) {
                            mListener.set(listenerInfo, new TrackedClickListener(listener));
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng social sharing has to receive results first so its login and share callbacks fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only fragments held directly by this activity's fragment manager get the result, not
        // nested child fragments.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // Android 11+ (R) all-files access is granted in a settings screen, so its outcome is read
        // here from Environment.isExternalStorageManager rather than from the result code.
        if (requestCode == ReadAndWritePermissionManage.REQUEST_CODE_PERMISSION && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ReadAndWritePermissionManage.INSTANCE.manageAllFilesAccessResult(true);
            } else {
                ReadAndWritePermissionManage.INSTANCE.manageAllFilesAccessResult(false);
            }
        }
    }

    /**
     * Reaches the private mActivityInfo through reflection and sets screenOrientation to -1, which
     * is unspecified; any reflection failure is swallowed and leaves the orientation unchanged.
     */
    private static void fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(activity);
            o.screenOrientation = -1;
        } catch (Exception e) {

        }
    }

    /**
     * Reads the internal Window styleable and calls the hidden
     * ActivityInfo.isTranslucentOrFloating; any reflection error yields false, so the orientation
     * workaround is skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Empty default hooks; subclasses override only the ones they need.
     */
    @Override
    public void initView(){

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    ////////////////////广告////////////////
    protected ADJgNativeAd adJgNativeAd;
    /**
     * Built in initFormationFlowAd: the width comes from the caller, ads play muted.
     */
    protected ADJgExtraParams extraParams;
    /**
     * Buffer of loaded native ads, filled by onMyAdReceive and consumed from the front by getJgAD.
     */
    protected List<ADJgNativeAdInfo> adInfoList = new ArrayList<>();

    /**
     * Ad slot used by loadAd; stays empty until initFormationFlowAd gets a non-empty ID.
     */
    private String adPosId = "";
    /**
     *
     * @param extraSize 广告宽度
     * @param adPosId 广告位ID
     */
    public void initFormationFlowAd(int extraSize, String adPosId) {
        // An empty slot ID returns before any state changes, so no loader is created.
        if (StringUtils2.isEmpty(adPosId)) {
            return;
        }
        // With a loader already present and the buffer empty, the existing loader, slot and size
        // are reused and only a reload is requested. If ads are still buffered, execution falls
        // through and a new loader with the new ID and size replaces it.
        if (adJgNativeAd != null && adInfoList.size() < 1) {
            loadAd();
            return;
        }
        this.adPosId = adPosId;
        // The ad height is passed as 0, and the media view is given only the width.
        ADJgAdSize adSize = new ADJgAdSize(extraSize, 0);
        ADJgAdSize mediaViewSize = new ADJgAdSize(extraSize);
        adJgNativeAd = new ADJgNativeAd(this);

        extraParams = new ADJgExtraParams.Builder()
                .adSize(adSize)
                .nativeAdMediaViewSize(mediaViewSize)
                .nativeAdPlayWithMute(true) // 静音播放
                .build();
        adJgNativeAd.setLocalExtraParams(extraParams);
        // Callbacks only log, except that received ads go to onMyAdReceive and close goes to
        // onMyAdClose, both of which subclasses may override.
        adJgNativeAd.setListener(new ADJgNativeAdListener() {


            @Override
            public void onAdReceive(List<ADJgNativeAdInfo> list) {
                logAdReceive(list);
                onMyAdReceive(list);
            }

            @Override
            public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                logAdExpose((ADJgNativeAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClose(ADJgAdInfo adJgAdInfo) {
                logAdClose((ADJgNativeAdInfo) adJgAdInfo);
                onMyAdClose((ADJgNativeAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClick(ADJgAdInfo adJgAdInfo) {
                logAdClick((ADJgNativeAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdFailed(ADJgError adJgError) {
                onLoadFail(adJgError);
            }

            @Override
            public void onRenderFailed(ADJgNativeAdInfo adJgNativeAdInfo, ADJgError adJgError) {
                logRenderFail(adJgError);
            }
        });
        loadAd();
    }

    /**
     * Requests AdConfig.nativeAdLoadCount ads for the current slot; before initFormationFlowAd
     * runs there is no loader, so nothing happens.
     */
    private void loadAd() {
        if (adJgNativeAd == null) return;
        adJgNativeAd.loadAd(adPosId, AdConfig.nativeAdLoadCount);
    }

    private void logRenderFail(ADJgError adJgError) {
        LogUtils.log("ADJgLog", "onRenderFailed: $adJgError");
        LogUtils.log("ADJgLog", "广告渲染失败，释放和移除ADJgNativeAdInfo");
    }

    private void onLoadFail(ADJgError adJgError) {
        if (adJgError != null) {
            LogUtils.log("ADJgLog", "onAdFailed: $adJgError");
        }
    }

    private void logAdClick(ADJgNativeAdInfo adJgAdInfo) {
        LogUtils.log("ADJgLog", "onAdClick: " + adJgAdInfo.hashCode());
        LogUtils.log("ADJgLog", "广告点击回调，有点击回调不一定是有效点击，如网络等情况导致上报失败");
    }

    private void logAdClose(ADJgNativeAdInfo adJgAdInfo) {
        LogUtils.log("ADJgLog", "onAdClose: " + adJgAdInfo.hashCode());
        LogUtils.log("ADJgLog", "广告关闭回调，告被关闭，释放和移除ADJgNativeAdInfo");
    }

    private void logAdExpose(ADJgNativeAdInfo adJgAdInfo) {
        LogUtils.log("ADJgLog", "onAdExpose: " + adJgAdInfo.hashCode());
        LogUtils.log("ADJgLog", "广告展示回调，有展示回调不一定是有效曝光，如网络等情况导致上报失败");
    }

    private void logAdReceive(List<ADJgNativeAdInfo> list) {
        LogUtils.log("ADJgLog", "onAdReceive: " + list.size());
        LogUtils.log("ADJgLog", "广告获取成功回调... ");

    }

    /**
     * Appends to the buffer; empty batches are ignored.
     */
    public void onMyAdReceive(List<ADJgNativeAdInfo> list) {
        if (list.isEmpty()) return;
        adInfoList.addAll(list);
    }

    /**
     * Every closed native ad opens a CloseAdHintDialog on this activity.
     */
    public void onMyAdClose(ADJgNativeAdInfo adJgNativeAdInfo) {
        CloseAdHintDialog closeAdHintDialog = new CloseAdHintDialog(this);
        closeAdHintDialog.show();
    }

    /**
     * Takes the first buffered ad, refilling first when at most one remains. Example: buffer
     * [a(released), b]: size 2, so no reload; a is removed and is released, so it recurses; now
     * size 1 triggers loadAd, and b is returned. Each recursion removes one item, so it ends; an
     * empty buffer returns null while the requested load arrives later.
     */
    public ADJgNativeAdInfo getJgAD() {
        if (adInfoList.size() <= 1) {
            loadAd();
        }
        if (adInfoList.isEmpty()) return null;
        ADJgNativeAdInfo adJgNativeAdInfo = adInfoList.get(0);
        adInfoList.remove(0);
        if (!ADJgAdUtil.adInfoIsRelease(adJgNativeAdInfo)) {
            return adJgNativeAdInfo;
        } else {
            return getJgAD();
        }
    }

    /////////////////////////激励广告/////////////////////////
    /*
   - 激励视频广告类，负责加载和展示激励视频广告
 */
    private ADJgRewardVodAd rewardVodAd;

    /*
     * 初始化激励视频广告位
     */
    protected void initRewardAd() {
        // 创建激励视频广告类实例
        if (rewardVodAd != null) {
            // The loader and its listener are set up only once per activity; later calls keep the
            // first configuration.
            return;
        }
        rewardVodAd = new ADJgRewardVodAd(this);
        // Without a logged-in account the reward extra carries user id 0.
        long uid = Env.accountVo != null ? Env.accountVo.getId() : 0;
        ADJgRewardExtra adJgRewardExtra = new ADJgRewardExtra(String.valueOf(uid));
        adJgRewardExtra.setRewardAmount(1);
        // Video muting comes from AdConfig, while the reward amount is fixed at 1.
        ADJgExtraParams params = new ADJgExtraParams.Builder().rewardExtra(adJgRewardExtra).setVideoWithMute(AdConfig.videoMuted).build();
        rewardVodAd.setLocalExtraParams(params);
        rewardVodAd.setListener(new ADJgRewardVodAdListener() {
            @Override
            public void onAdReceive(ADJgAdInfo adJgAdInfo) {
                handleAdReceive((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdExpose(ADJgAdInfo adJgAdInfo) {
                handleAdExpose((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClick(ADJgAdInfo adJgAdInfo) {
                handleAdClick((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdClose(ADJgAdInfo adJgAdInfo) {
                handleAdClose((ADJgRewardVodAdInfo) adJgAdInfo);
            }

            @Override
            public void onAdFailed(ADJgError adJgError) {
                // Closes the spinner opened by loadRewardAd, since no ad will be shown.
                LoadingManager.getInstance().dismiss();
                if (adJgError != null) {
                    Log.d("ADJgLog", "onAdFailed..." + adJgError.toString());
                }
                ToastUtils.showStyled("广告获取失败");
            }

            @Override
            public void onVideoCache(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                Log.d("ADJgLog", "onVideoCache...");
            }

            @Override
            public void onVideoComplete(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                Log.d("ADJgLog", "onVideoComplete...");
            }

            @Override
            public void onVideoError(ADJgRewardVodAdInfo adJgRewardVodAdInfo, ADJgError adJgError) {
                Log.d("ADJgLog", "onVideoError..." + adJgError.toString());
            }

            @Override
            public void onReward(ADJgRewardVodAdInfo adJgRewardVodAdInfo) {
                Log.d("ADJgLog", "onReward...");
                // Only a granted reward is reported to the server; close, click and completion are
                // just logged.
                reportAD();
            }
        });
    }

    /**
     * Stores the object that the reward is for; the last call wins, and reportAD reads these
     * fields. The spinner shown here is dismissed on exposure or on failure.
     */
    public void loadRewardAd(int objectType, long objectId) {
        LoadingManager.getInstance().show(this);
        this.objectType = objectType;
        this.objectId = objectId;
        if (rewardVodAd == null) {
            initRewardAd();
        }
        rewardVodAd.loadAd("YOUR_REWARD_AD_POS_ID");
    }

    /*
     * 广告处理监听回调方法

     */
    private void handleAdReceive(ADJgRewardVodAdInfo adJgAdInfo) {
        Log.d("ADJgLog", "onAdReceive...");
        // 激励视频广告加载成功，执行展示代码
        ADJgAdUtil.showRewardVodAdConvenient(this, adJgAdInfo, false);
    }

    private void handleAdExpose(ADJgRewardVodAdInfo adJgAdInfo) {
        LoadingManager.getInstance().dismiss();
        Log.d("ADJgLog", "onAdExpose...");
    }

    private void handleAdClick(ADJgRewardVodAdInfo adJgAdInfo) {
        Log.d("ADJgLog", "onAdClick...");
    }

    private void handleAdClose(ADJgRewardVodAdInfo adJgAdInfo) {
        Log.d("ADJgLog", "onAdClose...");
    }

    /**
     * Written by loadRewardAd and read when the reward callback fires.
     */
    private int objectType = 0;
    private long objectId = 0;
    /**
     * Fetches the server's public key, builds a payload with the object, a random UUID and the
     * server's timestamp, then serialises it to JSON and RSA-encrypts it with that key. A null key
     * response or any encryption error sends nothing; errors are only printed.
     */
    private void reportAD() {
        CommonApi.getInstance().getPublicKey(publicKeyBean -> {
            if (publicKeyBean != null) {
                try {
                    ReportADBean bean = new ReportADBean();
                    bean.setObjectType(objectType);
                    bean.setObjectId(objectId);
                    bean.setRandomStr(CommonUtils.generateUuid());
                    bean.setTimestamp(publicKeyBean.getTimestamp());
                    String s = JsonUtils.toJson(bean);
                    PublicKey publicKey = RsaUtil.getPublicKey(publicKeyBean.getPublicKey());
                    String enSignature = RsaUtil.encrypt(s.getBytes(), publicKey);
                    completeAD(enSignature);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hook for subclasses; receives the server's JSON response as a string after a reward is
     * confirmed.
     */
    protected void completeADSuccess(String s) {

    }

    private void completeAD(String enSignature) {
        CommonApi.getInstance().completeAd(enSignature, o -> {
            // When the response includes addImgSearchCountText, its text is shown as a toast
            // before the hook runs.
            if (o.has("addImgSearchCountText")) {
                ToastUtils.showShort(o.optString("addImgSearchCountText"));
            }
            completeADSuccess(o.toString());
        });
    }

    /////////////////////////骨架屏/////////////////////////
    private View shimmerLayout;
    private RxTimer skeletonRxTimer = new RxTimer();
    private boolean isShowedSkeleton = false;
    /**
     * Only the first call takes effect, because isShowedSkeleton is set here and nothing in this
     * class clears it.
     */
    public void showSkeleton() {
        if (isShowedSkeleton) return;
        isShowedSkeleton = true;
        // The overlay is attached after a 100 ms delay.
        skeletonRxTimer.timer(100L, t -> {
            if (shimmerLayout == null) {
                shimmerLayout = LayoutInflater.from(this).inflate(R.layout.common_skeleton,rootView,false);
            }
            // A view that already has a parent cannot be added again, so addView runs only when
            // the overlay is not yet a child.
            if (rootView.indexOfChild(shimmerLayout) == -1) {
                rootView.addView(shimmerLayout);
            }
        });
    }

    /**
     * If the overlay was never inflated, indexOfChild(null) returns -1 and nothing is removed.
     */
    public void hideSkeleton() {
        skeletonRxTimer.cancel();
        if (rootView.indexOfChild(shimmerLayout) != -1) {
            rootView.removeView(shimmerLayout);
        }
    }

}
