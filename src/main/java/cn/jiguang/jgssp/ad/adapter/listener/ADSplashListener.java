/*
 * Splash-ad listener that forwards countdown ticks and receipt, skip and reward events, each with
 * its splash info, to the wrapped splash listener, and does nothing for any of them when no
 * listener is set.
 */
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.adapter.bean.ADSplashInfo;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

public class ADSplashListener extends ADBaseListener<ADJgSplashAdListener> {
    public ADSplashListener(String posId, String platform, ADJgSplashAdListener listener) {
        super(posId, platform, listener);
    }

    /**
     * Only delegates to the inherited failure path, adding no null check of its own.
     */
    @Override
    public void onAdFailed(int code, String message) {
        super.onAdFailed(code, message);
    }

    /**
     * The remaining milliseconds are passed on unchanged; no rounding to seconds happens here.
     */
    public void onADTick(long millisUntilFinished) {
        if (getAdListener() != null) {
            getAdListener().onADTick(millisUntilFinished);
        }
    }

    public void onAdReceive(ADSplashInfo adSplashInfo) {
        if (getAdListener() != null) {
            getAdListener().onAdReceive(adSplashInfo);
        }
    }

    public void onAdSkip(ADSplashInfo adJgAdInfo) {
        if (getAdListener() != null) {
            getAdListener().onAdSkip(adJgAdInfo);
        }
    }


    public void onReward(ADSplashInfo adJgAdInfo) {
        if (getAdListener() != null) {
            getAdListener().onReward(adJgAdInfo);
        }
    }


}
