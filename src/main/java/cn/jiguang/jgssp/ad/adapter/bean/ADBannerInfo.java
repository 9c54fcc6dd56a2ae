/*
 * Wraps a banner loader as the banner ad object handed to callers. Expiry questions go to the
 * loader, and showing clears the given container and asks the loader to draw into it.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.adapter.loader.ADBannerLoader;
import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;

public class ADBannerInfo extends ADBaseInfo<ADJgBannerAdListener> implements ADJgBannerAdInfo {
    private ADBannerLoader bannerLoader;
    private boolean shown;

    public ADBannerInfo(ADSuyiAdapterParams adapterParams, ADBannerLoader bannerLoader) {
        super(adapterParams);
        this.bannerLoader = bannerLoader;
    }

    @Override
    public boolean hasExpired() {
        if (bannerLoader != null) {
            return bannerLoader.isExpired();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showBanner(ViewGroup container) {
        // Without a loader nothing happens and hasShown stays false. Otherwise the flag is set
        // first, and the container is emptied before adapterShow, so the loader draws into a
        // container that holds only its own views.
        if (bannerLoader != null) {
            shown = true;
            container.removeAllViews();
            bannerLoader.adapterShow(container);
        }
    }
}
