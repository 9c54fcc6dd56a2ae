// Stand-in for the Tianmu ad SDK (com.tianmu): no ad platform is reachable here, so it never loads an ad; a loaded banner ad.
package com.tianmu.ad.bean;

import android.view.View;

import com.tianmu.ad.base.BaseAd;

public class BannerAdInfo extends BaseAd {
    public View getAdView() {
        return null;
    }

    public void render() {
    }
}
