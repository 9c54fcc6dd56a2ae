// The app's own ad library: a loaded interstitial ad.
package com.dalnerio.ad.bean;

import com.dalnerio.core.ad.base.BaseAd;
import com.dalnerio.core.config.AdConfig;
import com.dalnerio.core.data.AdData;
import com.dalnerio.core.data.AdInfoStatus;

public class InterstitialAdInfo extends BaseAd {
    /**
     * Created with the ad and never replaced; callers read and share it through getAdInfoStatus.
     */
    private final AdInfoStatus adInfoStatus = new AdInfoStatus();

    public InterstitialAdInfo(AdConfig config) {
        super(config);
    }

    public void setAdData(AdData adData) {
        bindAdData(adData);
    }

    public AdInfoStatus getAdInfoStatus() {
        return adInfoStatus;
    }

    @Override
    public void notifyAdExpose() {
        // The status is marked shown before the base exposure notice runs.
        adInfoStatus.setShown(true);
        super.notifyAdExpose();
    }
}
