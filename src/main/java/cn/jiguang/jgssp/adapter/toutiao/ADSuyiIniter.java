/*
 * Initialises the Pangle SDK with the app id and tells the framework whether that worked.
 */
package cn.jiguang.jgssp.adapter.toutiao;

import android.content.Context;

import cn.jiguang.jgssp.ad.adapter.ADBaseIniter;
import cn.jiguang.jgssp.config.ADJgInitConfig;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲（toutiao）适配器初始化：初始化穿山甲 SDK；各广告类型的加载器在 loader 包中。
 */
public class ADSuyiIniter extends ADBaseIniter {

    @Override
    public void init(Context context, String appId, String appKey, ADJgInitConfig adSuyiInitConfig) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
        // Success is read from isInitSuccess() right after init; appKey and the init config are
        // not used.
        if (TTAdSdk.isInitSuccess()) {
            callInitSuccess();
        } else {
            callInitFailed();
        }
    }
}
