/*
 * Native adapter loader that, unlike the single-ad loaders, receives a list of ads and tags each
 * with the loader's params, listener, position name and id before collecting them. requestAd
 * builds the size and extra data and dispatches by render type to adapterLoadExpressAd or
 * adapterLoadNativeAd, while adapterLoadAd is sealed empty. In bid mode each ad is given the bid
 * callback itself and the list is not announced, so delivery waits for loadAd's notifyReceive.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.content.Context;

import cn.jiguang.jgssp.internal.util.DeviceUtil;
import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.adapter.bean.ADBaseInfo;
import cn.jiguang.jgssp.ad.adapter.bean.ADBaseNativeInfo;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.listener.ADNativeListener;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ADNativeLoader extends ADBaseLoader<ADJgNativeAd, ADJgNativeAdListener, ADNativeListener, ADBaseInfo> {

    /**
     * Rebuilt by each list callSuccess and read by notifyReceive.
     */
    private List<ADJgNativeAdInfo> adInfoList;

    @Override
    public final void callFailed(int errorCode, String errorMsg) {
        super.callFailed(errorCode, errorMsg);
    }

    public <T extends ADBaseNativeInfo> void callSuccess(List<T> nativeAdDataList) {
        // A fresh list each time; a null or empty input leaves it empty, and notifyReceive then
        // sends nothing.
        adInfoList = new ArrayList<>();
        if (nativeAdDataList != null && nativeAdDataList.size() > 0) {
            for (int i = 0; i < nativeAdDataList.size(); i++) {
                nativeAdDataList.get(i).setAdapterParams(adapterParams);
                nativeAdDataList.get(i).setAdListener(adListener);
                nativeAdDataList.get(i).setPosName(getPosName());
                nativeAdDataList.get(i).setPosId(getPosId());
                if (isBid()) {
                    // Each ad holds the bid callback itself, and this loader makes no
                    // callBidSuccess price report.
                    nativeAdDataList.get(i).setBidCallback(bidCallback);
                }
                adInfoList.add(nativeAdDataList.get(i));
            }
        }


        // Bid mode stops here without calling bidCallback or createInfo.
        if (isBid()) {
            return;
        }
        if (isParallel()) {
            parallelCallback.onSuccess();
            return;
        }
        notifyReceive();
    }




    @Override
    protected final void notifyReceive() {
        // An empty list is never delivered.
        if (adInfoList != null && adInfoList.size() > 0) {
            adListener.onAdReceive(adInfoList);
        }
    }

    /**
     * Does not call the base release but repeats its clearing; adInfoList is left as it is.
     */
    @Override
    public void release() {
        adapterRelease();
        bidCallback = null;
        parallelCallback = null;
        this.adapterParams = null;
        this.adListener = null;
    }

    @Override
    protected final void setupListener(ADJgNativeAdListener adListener) {
        this.adListener = new ADNativeListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupInitListener(ADJgNativeAdListener adListener) {
        this.adListener = new ADNativeListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupParallelListener(ADJgNativeAdListener adListener) {
        this.adListener = new ADNativeListener(getPosId(), getPosName(), adListener);
    }

    /**
     * Sealed empty, so bid win or loss notices sent to this loader do nothing.
     */
    @Deprecated
    @Override
    public final void adapterBiddingResult(int adLossResult, ArrayList<Double> lossPrices) {

    }

    @Override
    protected final void requestAd() {
        if (!ADJgAdUtil.isReleased(suyiAd)) {
            if (adapterParams != null && adapterParams.getPlatform() != null && adapterParams.getPlatformPosId() != null && adListener != null) {
                ADSuyiPlatformPosId platformPosId = adapterParams.getPlatformPosId();
                ADJgExtraParams extraParams = suyiAd.getLocalExtraParams();
                boolean adShakeDisable = false;
                // Width defaults to the screen width and height to 0. Each is replaced only by a
                // positive value from the local ad size, so a 0x0 size requests screen width by 0.
                int adWidth = DeviceUtil.getScreenWidth();
                int adHeight = 0;
                Map<String, Object> extraMap = null;
                if (extraParams != null) {
                    adShakeDisable = extraParams.isAdShakeDisable();
                    ADJgAdSize adSize = extraParams.getAdSize();
                    if (adSize.getWidth() > 0) {
                        adWidth = adSize.getWidth();
                    }
                    if (adSize.getHeight() > 0) {
                        adHeight = adSize.getHeight();
                    }
                    extraMap = extraParams.getExtraMap();
                }
                ADExtraData adExtraData = new ADExtraData();
                adExtraData.setAdShakeDisable(adShakeDisable);

                adExtraData.setMute(suyiAd.isMute());
                adExtraData.setAdWidth(adWidth);
                adExtraData.setAdHeight(adHeight);
                adExtraData.setExtraMap(extraMap);
                adExtraData.setAdCount(adapterParams.getCount());
                /**
                 * 按渲染类型分发加载：1 为模版，2 为自渲染
                 */
                if (1 == platformPosId.getRenderType()) {
                    // Any render type other than 1 or 2 falls through both branches, so neither a
                    // request nor a failure callback happens.
                    adapterLoadExpressAd(suyiAd.getContext(), getPosId().replaceAll("-", ""), adExtraData);
                } else if (2 == platformPosId.getRenderType()) {
                    adapterLoadNativeAd(suyiAd.getContext(), getPosId().replaceAll("-", ""), adExtraData);
                }
            }
        }
    }

    /**
     * Final and empty, so native subclasses must load through the two render-specific methods
     * instead.
     */
    @Override
    public final void adapterLoadAd(Context context, String platformPosId, ADExtraData adExtraData) {

    }

    /**
     * 加载模版广告
     */
    public void adapterLoadExpressAd(Context context, String platformPosId, ADExtraData adExtraData) {
    }

    /**
     * 加载自渲染广告
     */
    public void adapterLoadNativeAd(Context context, String platformPosId, ADExtraData adExtraData) {
    }
}
