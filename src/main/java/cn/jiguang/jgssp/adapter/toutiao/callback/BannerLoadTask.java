/*
 * Runs on the main thread after an express banner load. It turns the first returned ad into a
 * BannerAdItem, stores that item on the adapter and hands it to the listener. Only element 0 is
 * used, and any further ads in the list are ignored.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.app.Activity;

import cn.jiguang.jgssp.adapter.toutiao.ad.BannerAdItem;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class BannerLoadTask implements Runnable {
    final BannerAdapter2 bannerAdapter2;
    final List<TTNativeExpressAd> list;

    BannerLoadTask(BannerAdapter2 adapter2, List<TTNativeExpressAd> list) {
        this.bannerAdapter2 = adapter2;
        this.list = list;
    }

    @Override
    public void run() {
        // Fails with code -20110 in any of these cases: the list is null or empty, the first ad is
        // null, or the first ad has no express view.
        if (null == list || list.isEmpty() || null == list.get(0) || null == list.get(0).getExpressAdView()) {
            bannerAdapter2.onAdFailed(-20110, "返回的广告数据为空");
            return;
        }

        if (null != bannerAdapter2.getAdListener()) {
            // A released banner, or one without a container, gets no callback at all, neither
            // success nor failure.
            if (ADJgAdUtil.isReleased(bannerAdapter2.bannerAd) || bannerAdapter2.bannerAd.getContainer() == null) {
                return;
            }
            TTNativeExpressAd ttNativeExpressAd = list.get(0);
            bannerAdapter2.bannerAdItem = new BannerAdItem((Activity) bannerAdapter2.bannerAd.getContext(), bannerAdapter2.getPlatformPosId());
            bannerAdapter2.bannerAdItem.bindAd(ttNativeExpressAd);

            bannerAdapter2.bannerAdItem.setAdListener(bannerAdapter2.getAdListener());
            ttNativeExpressAd.setSlideIntervalTime(0);
            ttNativeExpressAd.setExpressInteractionListener(bannerAdapter2);
            bannerAdapter2.getAdListener().onAdReceive(bannerAdapter2.bannerAdItem);
        }
    }
}
