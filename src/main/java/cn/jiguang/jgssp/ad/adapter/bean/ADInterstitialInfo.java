/*
 * Wraps an interstitial loader as the interstitial ad object: expiry is asked of the loader, and
 * showing marks the ad shown and hands the activity to the loader.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.app.Activity;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.adapter.loader.ADInterstitialLoader;
import cn.jiguang.jgssp.ad.data.ADJgInterstitialAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;

public class ADInterstitialInfo extends ADBaseInfo<ADJgInterstitialAdListener> implements ADJgInterstitialAdInfo {
    private ADInterstitialLoader interstitialLoader;
    private boolean shown;

    public ADInterstitialInfo(ADSuyiAdapterParams adapterParams, ADInterstitialLoader interstitialLoader) {
        super(adapterParams);
        this.interstitialLoader = interstitialLoader;
    }

    @Override
    public boolean hasExpired() {
        // With no loader the ad never counts as expired.
        if (interstitialLoader != null) {
            return interstitialLoader.isExpired();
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
    public void showInterstitial(Activity activity) {
        // The shown flag is set before adapterShow runs, so hasShown reports true whatever
        // adapterShow then does; with no loader nothing changes.
        if (interstitialLoader != null) {
            shown = true;
            interstitialLoader.adapterShow(activity);
        }
    }
}
