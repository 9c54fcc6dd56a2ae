/*
 * Bridges a platform banner ad into the app's banner listener, with an optional bid mode chosen by
 * whether a bid callback was passed. Platform callbacks (receive, click, expose, close, failure)
 * arrive through the BannerAdListener methods, which cast the ad and forward to the handle/notify
 * methods. A received ad is wrapped in a single BannerAdData held in adData. In bid mode its price
 * goes to the bid callback; otherwise the listener is told at once. Click, expose and close events
 * are forwarded only while that wrapper exists, and release drops it.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.adapter.jgads.data.BannerAdData;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;

import com.dalnerio.ad.bean.BannerAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.BannerAdListener;

public class BannerAdapter2 extends BaseAdapter<ADJgBannerAdListener> implements BannerAdListener {
    private BannerAdData adData;
    private ADSuyiBidAdapterCallback adCallback;
    // Set once the ad has been handed to the listener; later failures no longer go to the bid callback
    private boolean rendered;

    public BannerAdapter2(String platformPosId, ADJgBannerAdListener adListener, ADSuyiBidAdapterCallback adCallback) {
        super(platformPosId, adListener);
        this.adCallback = adCallback;
    }

    @Override
    public void onAdReceive(com.dalnerio.core.ad.base.BaseAd adInfo) {
        handleReceived((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdClick(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyClicked((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdExpose(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyExposed((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdClose(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyClosed((BannerAdInfo) adInfo);
    }

    @Override
    public void onAdFailed(DalneRioError error) {
        // In bid mode, failures before notifyReceived go to the bid callback, with a null error
        // reported as -20110. Afterwards, or without a callback, they take the listener path,
        // where a null error is dropped.
        if (adCallback != null && !rendered) {
            adCallback.onFailed(getPlatformPosId(), "jgads", (error != null ? new ADJgError(error.getCode(), error.getError()): new ADJgError(-20110, "返回的广告数据为空")).toString());
        } else if (error != null) {
            // Calls the two-argument overload, not this method.
            onAdFailed(error.getCode(), error.getError());
        }
    }

    public void handleReceived(BannerAdInfo adInfo) {
        if (getAdListener() == null) {
            return;
        }
        // A null ad reports code -1 to whichever side is active: the bid callback if present, else
        // the listener path.
        if (adInfo == null) {
            if (adCallback != null) {
                adCallback.onFailed(getPlatformPosId(), "jgads",
                        new ADJgError(-1, "SplashAdInfo is null").toString());
            } else {
                super.onAdFailed(-1, "开屏广告对象不存在");
            }
            return;
        }
        // Frees any wrapper from an earlier receive before replacing it, so at most one is held.
        releaseAdData();
        adData = new BannerAdData(getPlatformPosId());
        adData.setAdapterAdInfo(adInfo);

        if (adCallback != null) {
            // The price decides the bid outcome: a price of 5 yields a success response carrying
            // 5, while 0 or below fails with -20119.
            if (adInfo.getBidPrice() > 0) {
                JgBidResponse response = new JgBidResponse(adInfo, adInfo.getBidPrice(), getPlatformPosId());
                adCallback.onSuccess(response);
            } else {
                adCallback.onFailed(getPlatformPosId(), "jgads",
                        new ADJgError(-20119, "当前平台广告位没有竞价权限").toString());
            }
        } else {
            notifyReceived();
        }
    }

    public void notifyReceived() {
        // Set before the null checks, so the flag flips even when nothing reaches the listener.
        rendered = true;
        if (getAdListener() == null || adData == null) {
            return;
        }

        getAdListener().onAdReceive(adData);
    }

    public void notifyClicked(BannerAdInfo adInfo) {
        if (getAdListener() == null || adData == null) {
            return;
        }
        getAdListener().onAdClick(adData);
    }

    public void notifyExposed(BannerAdInfo adInfo) {
        if (getAdListener() == null || adData == null) {
            return;
        }
        getAdListener().onAdExpose(adData);
    }

    public void notifyClosed(BannerAdInfo adInfo) {
        if (getAdListener() == null || adData == null) {
            return;
        }
        getAdListener().onAdClose(adData);
    }

    @Override
    public void release() {
        super.release();
        releaseAdData();
    }

    /**
     * Copies the field to a local, releases it, then nulls the field so later notify calls find no
     * ad and return early.
     */
    private void releaseAdData() {
        ADJgBaseAdInfo data = this.adData;
        if (data != null) {
            data.release();
            adData = null;
        }
    }
}
