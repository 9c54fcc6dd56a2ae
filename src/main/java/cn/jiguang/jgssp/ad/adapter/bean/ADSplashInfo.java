/*
 * Wraps a splash loader as the splash ad object: expiry is asked of the loader, and showing
 * removes the container's custom skip view before the loader draws into the container.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.adapter.loader.ADSplashLoader;
import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

public class ADSplashInfo extends ADBaseInfo<ADJgSplashAdListener> implements ADJgSplashAdInfo {
    private ADSplashLoader splashLoader;
    private boolean shown;

    public ADSplashInfo(ADSuyiAdapterParams adapterParams, ADSplashLoader splashLoader) {
        super(adapterParams);
        this.splashLoader = splashLoader;
    }

    @Override
    public boolean hasExpired() {
        if (splashLoader != null) {
            return splashLoader.isExpired();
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
    public void showSplash(ADSuyiSplashAdContainer adContainer) {
        // The custom skip view is removed first, so the loader works on a container without it;
        // shown is set before either call, and nothing happens without a loader.
        if (splashLoader != null) {
            shown = true;
            adContainer.removeCustomSkipView();
            splashLoader.adapterShow(adContainer);
        }
    }
}
