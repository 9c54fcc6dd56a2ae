// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the splash ad listener.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgAdInfo;

public interface ADJgSplashAdListener extends ADJgAdListener {
    void onAdReceive(ADJgAdInfo adInfo);

    void onReward(ADJgAdInfo adInfo);

    void onAdSkip(ADJgAdInfo adInfo);

    void onADTick(long millisUntilFinished);
}
