// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: helpers on ads and ad infos.
package cn.jiguang.jgssp.util;

import android.app.Activity;

import java.util.List;

import cn.jiguang.jgssp.ad.ADSuyiAd;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.data.IBaseRelease;

public final class ADJgAdUtil {
    private ADJgAdUtil() {
    }

    public static boolean isReleased(ADSuyiAd ad) {
        return ad == null || ad.isReleased();
    }

    public static boolean adInfoIsRelease(ADJgAdInfo adInfo) {
        return adInfo == null || adInfo.isReleased();
    }

    public static void releaseList(List<? extends IBaseRelease> list) {
        if (list == null) {
            return;
        }
        for (IBaseRelease item : list) {
            if (item != null) {
                item.release();
            }
        }
        try {
            list.clear();
        } catch (UnsupportedOperationException ignored) {
            // a fixed list: its items are released
        }
    }

    /** The ad info of the list that wraps the platform's own ad object. */
    public static ADJgNativeAdInfo getAdInfoWithAdapterAdInfo(List<ADJgNativeAdInfo> list, Object adapterAdInfo) {
        if (list == null || adapterAdInfo == null) {
            return null;
        }
        for (ADJgNativeAdInfo info : list) {
            if (info instanceof ADJgBaseAdInfo && ((ADJgBaseAdInfo<?, ?>) info).getAdapterAdInfo() == adapterAdInfo) {
                return info;
            }
        }
        return null;
    }

    /** Shows a loaded reward video when it can be shown. */
    public static void showRewardVodAdConvenient(Activity activity, ADJgRewardVodAdInfo adInfo, boolean ignoreExpired) {
        if (activity == null || adInfo == null || adInfo.isReleased() || !adInfo.isReady() || adInfo.hasShown()) {
            return;
        }
        if (!ignoreExpired && adInfo.hasExpired()) {
            return;
        }
        adInfo.showRewardVod(activity);
    }
}
