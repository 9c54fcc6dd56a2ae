/*
 * Loads one Pangle template banner sized by the width and height in the extra data. BannerAdapter2
 * is the load callback and carries the app's listener; release releases and drops it.
 */
package cn.jiguang.jgssp.adapter.toutiao.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.loader.ADBannerLoader;
import cn.jiguang.jgssp.adapter.toutiao.callback.BannerAdapter2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲横幅广告加载器：模板横幅交给 BannerAdapter2。
 */
public class BannerAdLoader extends ADBannerLoader {
    private BannerAdapter2 adapter;

    @Override
    public void adapterLoadAd(Context context, String platformPosId, ADExtraData adExtraData) {
        // The adapter is built before the request because it is the callback passed to
        // loadBannerExpressAd.
        adapter = new BannerAdapter2(getADSSPAd(), platformPosId, getAdListener().getAdListener());
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId).setAdCount(1)
                .setExpressViewAcceptedSize(adExtraData.getAdWidth(), adExtraData.getAdHeight()).build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, adapter);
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
