// The app's own ad library: a loaded self-rendered native ad.
package com.dalnerio.ad.bean;

import com.dalnerio.core.ad.base.BaseAd;
import com.dalnerio.core.config.AdConfig;
import com.dalnerio.core.data.AdData;

public class NativeAdInfo extends BaseAd {
    public NativeAdInfo(AdConfig config) {
        super(config);
    }

    public void setAdData(AdData adData) {
        bindAdData(adData);
    }
}
