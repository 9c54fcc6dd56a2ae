// The adapters' interstitial listener (beside ADSplashListener and ADNativeListener): passes the interstitial
// loader's events to the app's listener.
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.adapter.bean.ADInterstitialInfo;
import cn.jiguang.jgssp.ad.listener.ADJgInterstitialAdListener;

public class ADInterstitialListener extends ADBaseListener<ADJgInterstitialAdListener> {
    public ADInterstitialListener(String posId, String platform, ADJgInterstitialAdListener listener) {
        super(posId, platform, listener);
    }

    public void onAdReceive(ADInterstitialInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onAdReceive(adInfo);
        }
    }
}
