/*
 * Loads self-rendered Pangle feed ads, wraps each in an ADNativeInfo with its title and
 * description, and hands the list to callSuccess, or the platform error to callFailed.
 */
package cn.jiguang.jgssp.adapter.toutiao.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.bean.ADNativeInfo;
import cn.jiguang.jgssp.ad.adapter.loader.ADNativeLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流广告加载器：自渲染信息流广告，由应用自己排版。
 */
public class NativeAdLoader extends ADNativeLoader {

    @Override
    public void adapterLoadNativeAd(Context context, String platformPosId, ADExtraData adExtraData) {
        // The ad count comes from the extra data, so several feed ads may return in one load.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(platformPosId).setAdCount(adExtraData.getAdCount()).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The platform's code and message are passed on unchanged.
                callFailed(code, msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The platform's order is kept and each info wraps the TTFeedAd itself; only title
                // and description are copied. The list must not be null; an empty one still
                // reaches callSuccess as an empty list.
                List<ADNativeInfo<TTFeedAd>> infos = new ArrayList<>();
                for (TTFeedAd ad : ads) {
                    ADNativeInfo<TTFeedAd> info = new ADNativeInfo<>(ad);
                    info.setTitle(ad.getTitle());
                    info.setDesc(ad.getDescription());
                    infos.add(info);
                }
                callSuccess(infos);
            }
        });
    }
}
