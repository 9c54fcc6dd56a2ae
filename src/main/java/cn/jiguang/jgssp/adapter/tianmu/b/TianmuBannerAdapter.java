/*
 * Adapts Tianmu banner callbacks to the SDK's ADJgBannerAdListener, wrapping each received
 * BannerAdInfo in a TianmuBannerAd. With a bid callback, a received ad is first offered as a bid
 * result priced from the ad, and the listener hears onAdReceive only once notifyAdReceive is
 * called; without one, the ad is delivered at once. Expose, click and close events are forwarded
 * with the current wrapper.
 */
package cn.jiguang.jgssp.adapter.tianmu.b;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.adapter.tianmu.a.TianmuBannerAd;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;

import com.tianmu.ad.bean.BannerAdInfo;
import com.tianmu.ad.error.TianmuError;
import com.tianmu.ad.listener.BannerAdListener;

public class TianmuBannerAdapter extends TianmuBaseAdapter<ADJgBannerAdListener> implements BannerAdListener {

    private TianmuBannerAd bannerAd;
    private ADSuyiBidAdapterCallback bidCallback;
    /**
     * Set only by notifyAdReceive; until then, failures go to the bid callback instead of the
     * listener.
     */
    private boolean received;

    public TianmuBannerAdapter(String platformPosId, ADJgBannerAdListener adListener, ADSuyiBidAdapterCallback bidCallback) {
        super(platformPosId, adListener);
        this.bidCallback = bidCallback;
    }

    @Override
    public void onAdReceive(com.tianmu.ad.base.BaseAd adInfo) {
        handleAdReceive((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdFailed(TianmuError error) {
        // A null error falls back to code -20110 and a fixed message, and the same fallback is
        // used on both paths.
        if (bidCallback != null && !received) {
            bidCallback.onFailed(getPlatformPosId(), "tianmu", new ADJgError(error != null ? error.getCode() : -20110,
                    error != null ? error.getError() : "返回的广告数据为空").toString());
        } else {
            // Reached when there is no bid callback or the ad was already delivered, so the
            // failure goes through the inherited onAdFailed(int, String).
            onAdFailed(error != null ? error.getCode() : -20110,
                    error != null ? error.getError() : "返回的广告数据为空");
        }
    }

    @Override
    public void onAdExpose(com.tianmu.ad.base.BaseAd adInfo) {
        notifyAdExpose((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdClick(com.tianmu.ad.base.BaseAd adInfo) {
        notifyAdClick((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdClose(com.tianmu.ad.base.BaseAd adInfo) {
        notifyAdClose((BannerAdInfo) adInfo);
    }

    public void notifyAdReceive() {
        received = true;
        if (getAdListener() != null && bannerAd != null) {
            getAdListener().onAdReceive(bannerAd);
        }
    }

    public void notifyAdExpose(BannerAdInfo adInfo) {
        // Events arriving while bannerAd is null, such as after release, are dropped; the Tianmu
        // adInfo argument is not used.
        if (getAdListener() != null && bannerAd != null) {
            getAdListener().onAdExpose(bannerAd);
        }
    }

    public void notifyAdClick(BannerAdInfo adInfo) {
        if (getAdListener() != null && bannerAd != null) {
            getAdListener().onAdClick(bannerAd);
        }
    }

    public void notifyAdClose(BannerAdInfo adInfo) {
        if (getAdListener() != null && bannerAd != null) {
            getAdListener().onAdClose(bannerAd);
        }

    }

    public void handleAdReceive(BannerAdInfo adInfo) {
        if (getAdListener() != null) {
            if (adInfo != null) {
                // Releases any earlier wrapper first so only the newest ad stays held.
                releaseAd();
                bannerAd = new TianmuBannerAd(getPlatformPosId());
                bannerAd.setAdapterAdInfo(adInfo);
                if (bidCallback != null) {
                    // Only a positive price counts as a bid; a price of 0 reports failure code
                    // -20119 to the bid callback instead.
                    if (adInfo.getBidPrice() > 0) {
                        BannerBidResult result = new BannerBidResult(adInfo, adInfo.getBidPrice(), getPlatformPosId());
                        bidCallback.onSuccess(result);
                    } else {
                        ADJgError error = new ADJgError(-20119, "当前平台广告位没有竞价权限");
                        bidCallback.onFailed(getPlatformPosId(), "tianmu", error.toString());
                    }
                } else {
                    notifyAdReceive();
                }
            } else {
                if (bidCallback != null) {
                    ADJgError error = new ADJgError(-1, "SplashAdInfo is null");
                    bidCallback.onFailed(getPlatformPosId(), "tianmu", error.toString());
                } else {
                    super.onAdFailed(-1, "开屏广告对象不存在");
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Also releases and clears the wrapper, so later expose, click or close callbacks are
        // ignored.
        releaseAd();
    }

    private void releaseAd() {
        if (bannerAd != null) {
            bannerAd.release();
            bannerAd = null;
        }
    }
}
