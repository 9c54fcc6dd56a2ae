/*
 * Interstitial adapter loader whose requestAd gathers the shake setting, mute flag, content size,
 * extra map and ad count into an ADExtraData. It passes them, with the hyphen-free position id, to
 * adapterLoadAd for a subclass to perform the request. Results follow the base loader's routing,
 * with ADInterstitialListener wrapping the app listener on all three setup paths. Release frees
 * subclass resources and the info before the base clears its state.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.ADJgInterstitialAd;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.bean.ADInterstitialInfo;
import cn.jiguang.jgssp.ad.adapter.listener.ADInterstitialListener;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import java.util.Map;

public class ADInterstitialLoader extends ADBaseLoader<ADJgInterstitialAd, ADJgInterstitialAdListener, ADInterstitialListener, ADInterstitialInfo> {

    @Override
    public final void callFailed(int errorCode, String errorMsg) {
        super.callFailed(errorCode, errorMsg);
    }

    @Override
    protected final void notifyReceive() {
        // Delivers only once callSuccess has created adInfo.
        if (adInfo != null && adListener != null) {
            adListener.onAdReceive(adInfo);
        }
    }

    @Override
    public final void release() {
        adapterRelease();
        if (adInfo != null) {
            adInfo.release();
        }

        super.release();
    }

    @Override
    protected final void setupListener(ADJgInterstitialAdListener adListener) {
        this.adListener = new ADInterstitialListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupInitListener(ADJgInterstitialAdListener adListener) {
        this.adListener = new ADInterstitialListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupParallelListener(ADJgInterstitialAdListener adListener) {
        this.adListener = new ADInterstitialListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected void createInfo() {
        adInfo = new ADInterstitialInfo(adapterParams, this);
    }

    @Override
    protected final void requestAd() {
        if (!ADJgAdUtil.isReleased(suyiAd)) {
            // A missing platform, position id or listener makes the request a silent no-op.
            if (adapterParams != null && adapterParams.getPlatform() != null && adapterParams.getPlatformPosId() != null && adListener != null) {
                ADJgExtraParams extraParams = suyiAd.getLocalExtraParams();
                // Shake stays enabled (false) and the extras stay null unless the ad has local
                // extra params.
                boolean adShakeDisable = false;
                Map<String, Object> extraMap = null;
                if (extraParams != null) {
                    adShakeDisable = extraParams.isAdShakeDisable();
                    extraMap = extraParams.getExtraMap();
                }
                ADExtraData adExtraData = new ADExtraData();
                adExtraData.setAdShakeDisable(adShakeDisable);
                // The mute flag comes from the ad itself, not from the extra params.
                adExtraData.setMute(suyiAd.isMute());
                adExtraData.setContentSize(adapterParams.getPlatformPosId().getContentSize());
                adExtraData.setExtraMap(extraMap);
                adExtraData.setAdCount(adapterParams.getCount());
                adapterLoadAd(suyiAd.getContext(), getPosId().replaceAll("-", ""), adExtraData);
            }
        }
    }

    /**
     * Empty here; a subclass can override it to show the loaded ad with the given context.
     */
    public void adapterShow(Context activity) {

    }
}
