/*
 * Loads one Pangle template ad for the splash, sized by the extra data, through
 * loadNativeExpressAd. SplashAdapter gets the context, the SSP ad's splash container and the app's
 * listener, and receives the result; release releases and drops it.
 */
package cn.jiguang.jgssp.adapter.toutiao.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.loader.ADSplashLoader;
import cn.jiguang.jgssp.adapter.toutiao.callback.SplashAdapter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲开屏广告加载器：模板开屏交给 SplashAdapter。
 */
public class SplashAdLoader extends ADSplashLoader {
    private SplashAdapter adapter;

    @Override
    public void adapterLoadAd(Context context, String platformPosId, ADExtraData adExtraData) {
        // The splash container is read from the SSP ad at load time and handed to the adapter.
        adapter = new SplashAdapter(context, getADSSPAd().getSplashAdContainer(), platformPosId,
                getAdListener().getAdListener(), null);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId).setAdCount(1)
                .setExpressViewAcceptedSize(adExtraData.getAdWidth(), adExtraData.getAdHeight()).build();
        TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, adapter);
    }

    @Override
    public void adapterRelease() {
        // The field is nulled after release, so a second call does nothing.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }
}
