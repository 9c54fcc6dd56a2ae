// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the splash ad. A received ad is shown in the SDK's splash
// container (the adapters get it to hear the ad's events), which goes into the app's container.
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.loader.ADSplashLoader;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;

public class ADJgSplashAd extends ADSuyiAd<ADJgSplashAdListener> {
    public static final String AD_TYPE = "splash";

    private ViewGroup container;
    private ADSuyiSplashAdContainer adContainer;
    private boolean immersive;

    public ADJgSplashAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
        this.adContainer = new ADSuyiSplashAdContainer(activity);
    }

    /** The SDK's view the ad is shown in. */
    public ADSuyiSplashAdContainer getSplashAdContainer() {
        return adContainer;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    @Override
    protected String getLoaderName() {
        return "SplashAdLoader";
    }

    @Override
    protected String getAdType() {
        return AD_TYPE;
    }

    @Override
    protected Class<ADJgSplashAdListener> getListenerClass() {
        return ADJgSplashAdListener.class;
    }

    @Override
    protected ADSuyiAdapterLoader createLoader() {
        return new ADSplashLoader();
    }

    @Override
    protected void onAdReceived(ADJgAdInfo adInfo) {
        if (container == null || !(adInfo instanceof ADJgSplashAdInfo) || getContext() == null) {
            return;
        }
        adContainer.setSplashAdListener(getListener());
        container.removeAllViews();
        container.addView(adContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ADJgSplashAdInfo) adInfo).showSplash(adContainer);
    }

    @Override
    public void release() {
        super.release();
        container = null;
        adContainer = null;
    }
}
