/*
 * Application subclass that publishes itself through static getters. On start it applies the saved
 * night mode, sets up toasts, checks the HTTPS certificates and requests the server config.
 * fetchConfig parses the reply into Env.configBean, saves its open-screen ads setting and posts
 * the bean on the default EventBus. The ObjectBox store is opened lazily through getBoxStore.
 */
package com.pellerex.hst.base.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.appcompat.app.AppCompatDelegate;

import com.pellerex.hst.api.Callback2;
import com.pellerex.hst.api.bean.Env;
import com.pellerex.hst.certificates.HttpsCertificatesManage;
import com.pellerex.hst.manage.AppSettings;
import com.pellerex.hst.manage.bean.MyObjectBox;
import com.pellerex.hst.ui.common.api.CommonApi;
import com.pellerex.hst.ui.common.bean.ConfigBean;
import com.pellerex.hst.util.ActivityStackManager;
import com.pellerex.hst.util.JsonUtils;
import com.pellerex.hst.util.ToastUtils;

import io.objectbox.BoxStore;
import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口：持有全局上下文，启动时初始化网络(OkGo 与证书)并拉取配置
 */
public class HstApplication extends Application {
    private static HstApplication app;
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is assigned before the initialisation calls below, so anything they reach
        // through getApp, getContext or getCurrentContext gets this instance. Until onCreate runs,
        // the static getters return null.
        app = this;
        AppCompatDelegate.setDefaultNightMode(AppSettings.getInstance().getDefaultNightMode()); // the theme chosen in DarkModeActivity
        ToastUtils.init(this);
        HttpsCertificatesManage.INSTANCE.checkCertificates();
        fetchConfig();
    }

    /**
     * getApp, getAppInstance and getInstance all return the same static instance.
     */
    public static HstApplication getApp() {
        return app;
    }

    public static HstApplication getAppInstance() {
        return app;
    }

    public static HstApplication getInstance() {
        return app;
    }

    /**
     * ObjectBox 数据库，第一次使用时打开（其本地库只在部分平台可加载）
     */
    public synchronized BoxStore getBoxStore() {
        // The method is synchronized, so concurrent first calls build a single store. Later calls
        // return the cached store.
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * 当前页面，没有页面时为应用本身
     */
    public static Context getCurrentContext() {
        // When no activity is on the stack this falls back to the application, so callers get a
        // non-null Context once onCreate has run.
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        return top != null ? top : app;
    }

    /**
     * 拉取服务端配置
     */
    public static void fetchConfig() {
        // Only onSuccess is handled here. A null result leaves Env.configBean unchanged and posts
        // nothing.
        CommonApi.getInstance().getConfig(new Callback2<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // Env.configBean is assigned before the post, so EventBus subscribers and code
                    // that reads Env.configBean both see the same new bean.
                    Env.configBean = JsonUtils.fromJson(result, ConfigBean.class);
                    AppSettings.getInstance().setAdsOpenScreen(Env.configBean.getAdsConfigAndroid().getAdsOpenScreen());
                    EventBus.getDefault().post(Env.configBean);
                }
            }
        });
    }
}
