// The app's own ad library: a loaded template native ad.
package com.dalnerio.ad.bean;

import android.view.View;

import com.dalnerio.core.ad.base.BaseAd;
import com.dalnerio.core.config.AdConfig;
import com.dalnerio.core.data.AdData;

public class NativeExpressAdInfo extends BaseAd {
    /**
     * Set apart from the ad data and null until setAdView is called.
     */
    private View adView;

    public NativeExpressAdInfo(AdConfig config) {
        super(config);
    }

    public void setAdData(AdData adData) {
        bindAdData(adData);
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void render() {
        // Only reports an exposure, when the ad is available and a view is set; it neither
        // attaches nor draws the view, and each qualifying call reports again.
        if (isAvailable() && adView != null) {
            notifyAdExpose();
        }
    }
}
