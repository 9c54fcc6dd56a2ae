/*
 * Runnable that, when run, shows the SplashAD held by a GdtSplashAdInfo inside the given
 * container, doing nothing if either is null.
 */
package cn.jiguang.jgssp.adapter.gdt.ads;

import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

import com.qq.e.ads.splash.SplashAD;

class SplashShowTask implements Runnable {
    final GdtSplashAdInfo adInfo;
    final ADSuyiSplashAdContainer container;

    SplashShowTask(GdtSplashAdInfo adInfo, ADSuyiSplashAdContainer container) {
        this.adInfo = adInfo;
        this.container = container;
    }

    @Override
    public void run() {
        if (adInfo.getAdapterAdInfo() != null && container  != null) {
            ((SplashAD) adInfo.getAdapterAdInfo()).showAd(container);
        }
    }
}
