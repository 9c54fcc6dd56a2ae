/*
 * Banner adapter loader that works out the banner's width, height and extras, then hands them to
 * adapterLoadAd for a subclass to perform the platform request. Results follow the base loader's
 * routing, and all three setup hooks (plain load, bid init and parallel load) build the same
 * ADBannerListener around the app listener. Release runs in a fixed order: the subclass frees
 * platform resources first, then the banner info, and then the base clears its callbacks, params
 * and listener.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.view.ViewGroup;

import cn.jiguang.jgssp.internal.util.DeviceUtil;
import cn.jiguang.jgssp.ad.ADJgBannerAd;
import cn.jiguang.jgssp.ad.adapter.bean.ADBannerInfo;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.listener.ADBannerListener;
import cn.jiguang.jgssp.ad.entity.ADJgAdSize;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import java.util.Map;

public class ADBannerLoader extends ADBaseLoader<ADJgBannerAd, ADJgBannerAdListener, ADBannerListener, ADBannerInfo> {

    @Override
    public final void callFailed(int errorCode, String errorMsg) {
        super.callFailed(errorCode, errorMsg);
    }

    /**
     * adInfo exists only after callSuccess has run createInfo, so an earlier call sends nothing.
     */
    @Override
    protected final void notifyReceive() {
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
    protected final void setupListener(ADJgBannerAdListener adListener) {
        this.adListener = new ADBannerListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupInitListener(ADJgBannerAdListener adListener) {
        this.adListener = new ADBannerListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected final void setupParallelListener(ADJgBannerAdListener adListener) {
        this.adListener = new ADBannerListener(getPosId(), getPosName(), adListener);
    }

    @Override
    protected void createInfo() {
        adInfo = new ADBannerInfo(adapterParams, this);
    }

    @Override
    protected final void requestAd() {
        if (!ADJgAdUtil.isReleased(suyiAd)) {
            // If any piece is missing, the request is skipped silently, with no failure callback.
            if (adapterParams != null && adapterParams.getPlatform() != null && adapterParams.getPlatformPosId() != null && adListener != null) {
                ADJgExtraParams extraParams = suyiAd.getLocalExtraParams();
                // Screen width is the default; a positive width from the ad's local extra params
                // replaces it.
                int adWidth = DeviceUtil.getScreenWidth();
                Map<String, Object> extraMap = null;
                if (extraParams != null) {
                    ADJgAdSize adSize = extraParams.getAdSize();
                    if (adSize.getWidth() > 0) {
                        adWidth = adSize.getWidth();
                    }
                    extraMap = extraParams.getExtraMap();
                }
                // Without a configured size the ratio is 640x100, i.e. 6.4 wide per unit of
                // height.
                ADJgAdSize suyiAdSize = adapterParams.getPlatformPosId().getAdSize() == null ? new ADJgAdSize(640, 100) : adapterParams.getPlatformPosId().getAdSize();
                // Height keeps the configured aspect ratio: with a 1080 px width and the default
                // size, 1080 / (640 / 100) = 1080 / 6.4 = 168.75, truncated to 168.
                int adHeight = (int) ((float) adWidth / ((float) suyiAdSize.getWidth() / (float) suyiAdSize.getHeight()));
                ADExtraData adExtraData = new ADExtraData();
                adExtraData.setAdWidth(adWidth);
                adExtraData.setAdHeight(adHeight);
                adExtraData.setAdType(adapterParams.getPlatformPosId().getAdType());
                adExtraData.setExtraMap(extraMap);
                adExtraData.setAdCount(adapterParams.getCount());
                // Hyphens are stripped from the position id before it reaches the platform, e.g.
                // "ab-12-c" becomes "ab12c".
                adapterLoadAd(suyiAd.getContext(), getPosId().replaceAll("-", ""), adExtraData);
            }
        }
    }

    /**
     * Empty here; a subclass can override it to place the banner in the given container.
     */
    public void adapterShow(ViewGroup viewGroup) {

    }
}
