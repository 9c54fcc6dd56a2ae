// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the banner ad. A received ad is shown in the given container.
package cn.jiguang.jgssp.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.loader.ADBannerLoader;
import cn.jiguang.jgssp.ad.data.ADJgAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;

public class ADJgBannerAd extends ADSuyiAd<ADJgBannerAdListener> {
    public static final String AD_TYPE = "banner";

    private ViewGroup container;
    private long autoRefreshInterval;

    public ADJgBannerAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Seconds between refreshes (0 = none). */
    public void setAutoRefreshInterval(long seconds) {
        this.autoRefreshInterval = seconds;
    }

    public long getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public void loadAd(String posId) {
        loadAd(posId, 1);
    }

    @Override
    protected String getLoaderName() {
        return "BannerAdLoader";
    }

    @Override
    protected String getAdType() {
        return AD_TYPE;
    }

    @Override
    protected Class<ADJgBannerAdListener> getListenerClass() {
        return ADJgBannerAdListener.class;
    }

    @Override
    protected ADSuyiAdapterLoader createLoader() {
        return new ADBannerLoader();
    }

    @Override
    protected void onAdReceived(ADJgAdInfo adInfo) {
        if (container != null && adInfo instanceof ADJgBannerAdInfo) {
            ((ADJgBannerAdInfo) adInfo).showBanner(container);
        }
    }

    @Override
    public void release() {
        super.release();
        container = null;
    }
}
