// The adapters' banner listener (beside ADSplashListener and ADNativeListener): passes the banner loader's
// events to the app's listener.
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.adapter.bean.ADBannerInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;

public class ADBannerListener extends ADBaseListener<ADJgBannerAdListener> {
    public ADBannerListener(String posId, String platform, ADJgBannerAdListener listener) {
        super(posId, platform, listener);
    }

    public void onAdReceive(ADBannerInfo adInfo) {
        if (getAdListener() != null) {
            getAdListener().onAdReceive(adInfo);
        }
    }
}
