// The app's own ad library: the interstitial ad listener.
package com.dalnerio.core.ads.formats.interstitial;

import com.dalnerio.ad.base.BaseAdListener;
import com.dalnerio.ad.bean.InterstitialAdInfo;

public interface InterstitialAdListener extends BaseAdListener<InterstitialAdInfo> {
    void onAdReceive(InterstitialAdInfo adInfo);
}
