/*
 * Loads one Pangle reward video with RewardVideoAdapter as the load callback, which carries the
 * app's listener; release releases and drops it.
 */
package cn.jiguang.jgssp.adapter.toutiao.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.loader.ADRewardLoader;
import cn.jiguang.jgssp.adapter.toutiao.callback.RewardVideoAdapter;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲激励视频加载器：交给 RewardVideoAdapter。
 */
public class RewardVodAdLoader extends ADRewardLoader {
    private RewardVideoAdapter adapter;

    @Override
    public void adapterLoadAd(Context context, String platformPosId, ADExtraData adExtraData) {
        adapter = new RewardVideoAdapter(platformPosId, getAdListener().getAdListener(), null);
        // One ad is requested and no view size is set.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, adapter);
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
