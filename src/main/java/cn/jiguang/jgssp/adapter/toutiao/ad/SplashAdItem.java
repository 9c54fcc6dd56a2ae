// The JG SSP toutiao (Pangle) adapter: a splash ad shown from a template ad view.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.view.View;

import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class SplashAdItem extends AdapterBase implements ADJgSplashAdInfo {
    private boolean shown;

    public SplashAdItem(String posId) {
        super(posId);
    }

    @Override
    public boolean hasExpired() {
        return getAdapterAdInfo() == null;
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showSplash(ADSuyiSplashAdContainer container) {
        if (container == null || isReleased() || getAdapterAdInfo() == null || shown) {
            return;
        }
        shown = true;
        TTNativeExpressAd ad = (TTNativeExpressAd) getAdapterAdInfo();
        View view = ad.getExpressAdView();
        ADJgViewUtil.addAdViewToAdContainer(container, view);
        ad.render();
    }
}
