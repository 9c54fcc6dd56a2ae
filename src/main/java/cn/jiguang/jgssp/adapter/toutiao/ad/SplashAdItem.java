// The JG SSP toutiao (Pangle) adapter: a splash ad shown from a template ad view.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.view.View;

import cn.jiguang.jgssp.ad.data.ADJgSplashAdInfo;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class SplashAdItem extends AdapterBase implements ADJgSplashAdInfo {
    public SplashAdItem(String posId) {
        super(posId);
    }

    @Override
    public void showSplash(ADSuyiSplashAdContainer container) {
        // Runs once per ad via show(); the bound object must be a TTNativeExpressAd or the cast
        // throws. The view is placed in the container before render() is called.
        if (show(container)) {
            TTNativeExpressAd ad = (TTNativeExpressAd) getAdapterAdInfo();
            View view = ad.getExpressAdView();
            ADJgViewUtil.addAdViewToAdContainer(container, view);
            ad.render();
        }
    }
}
