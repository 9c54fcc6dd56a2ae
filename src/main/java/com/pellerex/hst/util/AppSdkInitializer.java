package com.pellerex.hst.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.baidu.mobstat.StatService;
import com.pellerex.hst.base.application.HstApplication;
import com.pellerex.hst.ui.common.listener.ItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.jgssp.ADJgSdk;
import cn.jiguang.jgssp.config.ADJgInitConfig;

/**
 * The third-party SDKs the app starts once the user has agreed to the privacy terms (WeChat, Umeng,
 * Bugly, Baidu statistics, the JG SSP ads, the tracking log client), and small UI helpers shared by
 * the screens (refresh finishing, copy menus, clipboard, list animations).
 */
public final class AppSdkInitializer {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String AD_APP_ID = "YOUR_APP_ID";
    public static final String LOG_PROJECT = "hst-app";
    public static final String LOG_STORE = "app-event";

    /** WeChat API, registered by {@link #initSdks()}; null before. */
    public static IWXAPI wxApi;
    /** The device's advertising id, empty when unknown. */
    public static String oaid = "";
    /** Client of the tracking log (BuriedPointUtil); null before {@link #initSdks()}. */
    public static LogProducerClient logClient;

    private static boolean initialized;

    private AppSdkInitializer() {
    }

    /** Starts the SDKs; called when the user agrees to the terms. Runs once. */
    public static synchronized void initSdks() {
        if (initialized) return;
        initialized = true;
        Context context = HstApplication.getContext();
        String channel = ChannelUtil.getChannelOrDefault(context, CommonUtils.DEFAULT_CHANNEL);
        try {
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        } catch (Throwable e) {
            LogUtils.error("AppSdkInitializer", "wechat: " + e);
        }
        try {
            UMConfigure.init(context, UMENG_APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        } catch (Throwable e) {
            LogUtils.error("AppSdkInitializer", "umeng: " + e);
        }
        try {
            CrashReport.initCrashReport(context, BUGLY_APP_ID, false);
        } catch (Throwable e) {
            LogUtils.error("AppSdkInitializer", "bugly: " + e);
        }
        try {
            StatService.setAppChannel(context, channel, true);
        } catch (Throwable e) {
            LogUtils.error("AppSdkInitializer", "baidu: " + e);
        }
        ADJgSdk.getInstance().init(context, new ADJgInitConfig.Builder().appId(AD_APP_ID).debug(false).build());
        logClient = new LogProducerClient(LOG_PROJECT, LOG_STORE);
    }

    /** Ends the refresh and the load-more of a list page; {@code hasMore} false shows "no more data". */
    public static void finishRefreshOrLoad(SmartRefreshLayout refreshLayout, boolean hasMore) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Turns off the change animations, so that updated items don't blink. */
    public static void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    /** Prepares a horizontal image list of the work detail: no change animations. */
    public static void setup(RecyclerView recyclerView) {
        disableItemAnimations(recyclerView);
    }

    /** Puts the text on the clipboard and says so. */
    public static void copyToClipboard(Context context, String text) {
        if (context == null) return;
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return;
        manager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.showShort("已复制");
    }

    /** A copy menu above the view. */
    public static void showCopyMenu(View anchor, ItemClickListener listener, String... items) {
        showPopupWindowAboveView(anchor, listener, items);
    }

    /** A menu of the items, centred over the view ({@code above} true) or below it. */
    public static PopupWindow showPopupWindowCentered(boolean above, View anchor, ItemClickListener listener, String... items) {
        return showMenu(anchor, listener, above, items);
    }

    /** A menu of the items, centred above the view. */
    public static PopupWindow showPopupWindowAboveView(View anchor, ItemClickListener listener, String... items) {
        return showMenu(anchor, listener, true, items);
    }

    private static PopupWindow showMenu(View anchor, ItemClickListener listener, boolean above, String... items) {
        if (anchor == null || items == null || items.length == 0) return null;
        Context context = anchor.getContext();
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtils.dp2px(context, 4));
        menu.setBackground(background);
        PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int padH = DensityUtils.dp2px(context, 14);
        int padV = DensityUtils.dp2px(context, 8);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(padH, padV, padH, padV);
            final int index = i;
            item.setOnClickListener(v -> {
                window.dismiss();
                if (listener != null) listener.click(anchor, index);
            });
            menu.addView(item);
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - menu.getMeasuredWidth()) / 2;
        int y = above ? location[1] - menu.getMeasuredHeight() : location[1] + anchor.getHeight();
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, Math.max(0, y));
        return window;
    }
}
