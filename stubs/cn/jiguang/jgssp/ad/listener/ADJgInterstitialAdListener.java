// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the interstitial ad listener.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;

public interface ADJgInterstitialAdListener extends ADJgAdListener {
    void onAdReceive(ADJgAdInfo adInfo);
}
