// Stand-in for the Tianmu ad SDK (com.tianmu): no ad platform is reachable here, so it never loads an ad; the banner ad listener.
package com.tianmu.ad.listener;

import com.tianmu.ad.base.BaseAd;
import com.tianmu.ad.error.TianmuError;

public interface BannerAdListener {
    void onAdReceive(BaseAd adInfo);

    void onAdFailed(TianmuError error);

    void onAdExpose(BaseAd adInfo);

    void onAdClick(BaseAd adInfo);

    void onAdClose(BaseAd adInfo);
}
