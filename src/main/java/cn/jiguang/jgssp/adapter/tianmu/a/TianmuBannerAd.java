// The JG SSP tianmu adapter: a banner ad; showing it puts the Tianmu banner view in the container and renders
// it.
package cn.jiguang.jgssp.adapter.tianmu.a;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.tianmu.ad.bean.BannerAdInfo;

public class TianmuBannerAd extends ADJgBaseAdInfo<ADJgBannerAdListener, BannerAdInfo> implements ADJgBannerAdInfo {
    private boolean shown;

    public TianmuBannerAd(String platformPosId) {
        super("tianmu", platformPosId, 0);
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
    public void showBanner(ViewGroup container) {
        if (container == null || isReleased() || getAdapterAdInfo() == null || shown) {
            return;
        }
        shown = true;
        ADJgViewUtil.addAdViewToAdContainer(container, getAdapterAdInfo().getAdView());
        getAdapterAdInfo().render();
    }

    @Override
    public void onAdContainerClick(View view) {
    }

    @Override
    public void onActionClick(ViewGroup container, View actionView) {
    }

    @Override
    public void onCloseClick(View closeView) {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void releaseAdapter() {
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().release();
        }
    }
}
