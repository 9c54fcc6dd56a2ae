// The app's own ad library: the banner ad listener.
package com.dalnerio.ad.listener;

import com.dalnerio.ad.base.BaseAdListener;
import com.dalnerio.core.ad.base.BaseAd;

public interface BannerAdListener extends BaseAdListener<BaseAd> {
    void onAdReceive(BaseAd adInfo);
}
