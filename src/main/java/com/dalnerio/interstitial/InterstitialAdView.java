/*
 * Interstitial ad view that acts as its own click target, wires click handling through a
 * ClickHelper, and tears that helper down on destroy.
 */
package com.dalnerio.interstitial;

import android.view.View;

import com.dalnerio.ad.InterstitialAd;
import com.dalnerio.ad.bean.InterstitialAdInfo;
import com.dalnerio.core.ads.base.BaseClickableAdView;
import com.dalnerio.core.click.ClickHelper;

public class InterstitialAdView extends BaseClickableAdView<InterstitialAd, InterstitialAdInfo> {

    private ClickHelper clickHelper;

    public InterstitialAdView(InterstitialAd ad) {
        super(ad);
    }

    @Override
    public void initClickListener() {
        clickHelper = new ClickHelper(this);
        clickHelper.bind(this);
    }

    /**
     * Nulls the helper after releasing it, so repeated calls, including the one from destroy, do
     * nothing.
     */
    public void releaseClickHelper() {
        if (clickHelper != null) {
            clickHelper.release();
            clickHelper = null;
        }
    }

    @Override
    public void release() {
        // Marks the ad info as released before the parent release runs, skipped when the info or
        // its status is null.
        if (adInfo != null && adInfo.getAdInfoStatus() != null) {
            adInfo.getAdInfoStatus().setReleased(true);
        }
        super.release();
    }

    @Override
    public void destroy() {
        super.destroy();
        releaseClickHelper();
    }

    @Override
    public View getClickView() {
        return this;
    }

}
