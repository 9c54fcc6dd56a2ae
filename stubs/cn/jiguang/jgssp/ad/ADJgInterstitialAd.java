// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the interstitial ad (the app shows a received ad itself).
package cn.jiguang.jgssp.ad;

import android.app.Activity;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.loader.ADInterstitialLoader;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;

public class ADJgInterstitialAd extends ADSuyiAd<ADJgInterstitialAdListener> {
    public static final String AD_TYPE = "interstitial";

    public ADJgInterstitialAd(Activity activity) {
        super(activity);
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    @Override
    protected String getLoaderName() {
        return "InterstitialAdLoader";
    }

    @Override
    protected String getAdType() {
        return AD_TYPE;
    }

    @Override
    protected Class<ADJgInterstitialAdListener> getListenerClass() {
        return ADJgInterstitialAdListener.class;
    }

    @Override
    protected ADSuyiAdapterLoader createLoader() {
        return new ADInterstitialLoader();
    }
}
