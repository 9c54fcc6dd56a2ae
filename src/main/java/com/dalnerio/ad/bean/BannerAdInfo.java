/*
 * Carries one banner ad on top of BaseAd: the caller binds the ad data with setAdData and attaches
 * the view with setAdView, then render passes drawing to that view at most once.
 */
package com.dalnerio.ad.bean;

import android.view.View;

import com.dalnerio.core.ad.base.BaseAd;
import com.dalnerio.core.ad.view.BannerAdView;
import com.dalnerio.core.config.AdConfig;
import com.dalnerio.core.data.AdData;

public class BannerAdInfo extends BaseAd {

    private BannerAdView adView;

    public BannerAdInfo(AdConfig config) {
        super(config);
    }

    /**
     * 内部调用-设置广告数据
     *
     * @param adData 广告数据
     */
    public void setAdData(AdData adData) {
        // Binding is handed to BaseAd.bindAdData, so this class keeps no copy of the data.
        bindAdData(adData);
    }

    /**
     * 获取物料视图
     */
    public View getAdView() {
        return adView;
    }

    /**
     * 广告展示
     */
    public void render() {
        // The already-shown check runs first, so a repeat render reports failure code -3011
        // through notifyAdFailed and stops.
        if (hasShow()) {
            notifyAdFailed(-3011, "\u5e7f\u544a\u5df2\u88ab\u4f7f\u7528\uff0c\u8bf7\u52ff\u91cd\u590d\u5c55\u793a");
            return;
        }
        // An unavailable ad returns quietly, without any failure notice.
        if (!isAvailable()) {
            return;
        }
        // If no view was attached, render does nothing.
        if (adView != null) {
            adView.render();
        }
    }

    /**
     * 内部调用-设置物料视图
     */
    public void setAdView(BannerAdView adView) {
        this.adView = adView;
    }

    /**
     * Returns the inherited material info unchanged.
     */
    @Override
    public RFMaterialInfo getMaterialInfo() {
        return super.getMaterialInfo();
    }
}
