// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loaded splash ad.
package cn.jiguang.jgssp.ad.data;

import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

public interface ADJgSplashAdInfo extends ADJgAdInfo {
    boolean hasExpired();

    boolean isReady();

    boolean hasShown();

    void showSplash(ADSuyiSplashAdContainer container);
}
