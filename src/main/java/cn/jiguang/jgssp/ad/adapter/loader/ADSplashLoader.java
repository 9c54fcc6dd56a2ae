/*
 * Builds splash-ad load requests and passes the adapter's tick, skip, reward and failure callbacks
 * on to the app's splash listener. requestAd starts with the screen size, lets any positive width
 * or height in the local ad size replace it, and sends it to adapterLoadAd with the ad type, shake
 * flag, extra map and count. adReceived records whether onAdReceive has fired. After that point a
 * failure is reported as a close instead of a load failure.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.view.ViewGroup;

import cn.jiguang.jgssp.internal.util.ScreenUtil;
import cn.jiguang.jgssp.ad.ADJgSplashAd;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.bean.ADSplashInfo;
import cn.jiguang.jgssp.ad.adapter.listener.ADSplashListener;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import java.util.Map;

public class ADSplashLoader extends ADBaseLoader<ADJgSplashAd, ADJgSplashAdListener, ADSplashListener, ADSplashInfo> {

    /**
     * Set to true only in notifyReceive and never cleared. It is what lets callFailed tell a
     * failure before delivery from one after it.
     */
    private boolean adReceived;

    @Override
    protected final void setupInitListener(ADJgSplashAdListener listener) {
        this.adListener = new ADSplashListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected final void setupParallelListener(ADJgSplashAdListener listener) {
        this.adListener = new ADSplashListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected final void setupListener(ADJgSplashAdListener listener) {
        this.adListener = new ADSplashListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected final void createInfo() {
        this.adInfo = new ADSplashInfo(adapterParams, this);
    }

    @Override
    protected final void notifyReceive() {
        if (adInfo != null && adListener != null) {
            // The flag is set before the listener runs, so a failure raised during onAdReceive is
            // already treated as a close.
            adReceived = true;
            adListener.onAdReceive((ADSplashInfo) adInfo);
        }
    }

    @Override
    protected final void requestAd() {
        // 若广告已经销毁 不能再加载
        if (ADJgAdUtil.isReleased(suyiAd) || adapterParams == null
                || adapterParams.getPlatform() == null
                || adapterParams.getPlatformPosId() == null
                || adListener == null) {
            // A request that fails these checks ends silently, with no failure callback.
            return;
        }
        ADJgExtraParams extraParams = suyiAd.getLocalExtraParams();
        // Screen size is the default. Each dimension is replaced only by a positive configured
        // value, so a size of 0 by 800 becomes screen width by 800.
        int adWidth = ScreenUtil.getScreenWidth(), adHeight = ScreenUtil.getScreenHeight();
        ADJgAdSize adSize;
        Map<String, Object> extraMap = null;
        boolean isAdShakeDisable = false;
        if (extraParams != null) {
            isAdShakeDisable = extraParams.isAdShakeDisable();
            adSize = extraParams.getAdSize();
            if (adSize.getWidth() > 0){
                adWidth = adSize.getWidth();
            }
            if (adSize.getHeight() > 0){
                adHeight = adSize.getHeight();
            }
            extraMap = extraParams.getExtraMap();
        }
        ADExtraData extraData = new ADExtraData();
        extraData.setAdShakeDisable(isAdShakeDisable);
        extraData.setAdWidth(adWidth);
        extraData.setAdHeight(adHeight);
        // The ad type is taken from the platform position id that the guard above has already
        // checked.
        extraData.setAdType(adapterParams.getPlatformPosId().getAdType());
        extraData.setExtraMap(extraMap);
        extraData.setAdCount(adapterParams.getCount());
        // Every hyphen is removed from the position id, so "a-b" becomes "ab".
        String sdkAppId = getPosId().replaceAll("-", "");
        adapterLoadAd(suyiAd.getContext(), sdkAppId, extraData);
    }

    /**
     * Has no body here, so showing into the container does nothing unless a subclass overrides it.
     */
    public void adapterShow(ViewGroup container) {
    }

    public final void callTick(long millisUntilFinished) {
        if (adListener != null) {
            // Forwards the countdown value in milliseconds unchanged.
            adListener.onADTick(millisUntilFinished);
        }
    }

    public final void callSkip() {
        if (adListener != null) {
            adListener.onAdSkip(adInfo);
        }
    }

    public final void callReward() {
        if (adListener != null) {
            adListener.onReward(adInfo);
        }
    }

    @Override
    public final void callFailed(int errorCode, String errorMsg) {
        // Once the ad has been delivered, an error closes it instead of sending onAdFailed.
        if (adReceived) {
            callClose();
        } else {
            super.callFailed(errorCode, errorMsg);
        }
    }

    @Override
    public final void release() {
        // The adapter is released before its info and before the base loader.
        this.adapterRelease();
        if (adInfo != null) {
            ((ADSplashInfo) adInfo).release();
        }
        super.release();
    }
}
