// The adapters' reward video listener (beside ADSplashListener and ADNativeListener): passes the reward
// loader's events to the app's listener.
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.adapter.bean.ADRewardInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

/**
 * Each method forwards to the app's listener only when one is set; with none, the event is dropped
 * without an error.
 */
public class ADRewardListener extends ADBaseListener<ADJgRewardVodAdListener> {
    public ADRewardListener(String posId, String platform, ADJgRewardVodAdListener listener) {
        super(posId, platform, listener);
    }

    public void onAdReceive(ADRewardInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onAdReceive(adInfo);
        }
    }

    public void onReward(ADRewardInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onReward(adInfo);
        }
    }

    public void onVideoCache(ADRewardInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onVideoCache(adInfo);
        }
    }

    public void onVideoComplete(ADRewardInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onVideoComplete(adInfo);
        }
    }

    /**
     * The platform's numeric code and message are wrapped into one ADJgError here, so the app's
     * listener gets the ad info plus a single error object rather than the raw pair.
     */
    public void onVideoError(ADRewardInfo adInfo, int code, String message) {
        if (getAdListener() != null) {
            getAdListener().onVideoError(adInfo, new ADJgError(code, message));
        }
    }
}
