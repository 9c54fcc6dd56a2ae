/*
 * Shared base for interstitial ad views that decides, once per view, where the close button
 * appears.
 */
package com.dalnerio.interstitial;

import com.dalnerio.ad.InterstitialAd;
import com.dalnerio.ad.bean.InterstitialAdInfo;
import com.dalnerio.core.ads.formats.interstitial.InterstitialAdListener;
import com.dalnerio.core.widget.BaseAdView;

import java.util.Random;

public abstract class InterstitialAdBase extends BaseAdView<InterstitialAdListener, InterstitialAd, InterstitialAdInfo> {

    // 插屏中关闭按钮展示位置，-1:未决定
    protected int closeBtnPosition = -1;

    public InterstitialAdBase(InterstitialAd ad, InterstitialAdInfo adInfo) {
        super(ad.getContext(), ad, adInfo);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Computes the position lazily and caches it, so later calls return the same value. With no ad
     * or no position id it is 0, close-button mode 2 picks 0 or 1 at random once, and any other
     * mode value is used unchanged as the position.
     */
    protected int getCloseBtnPosition() {
        if (closeBtnPosition != -1) {
            return closeBtnPosition;
        }
        if (ad == null || ad.getAdPosId() == null) {
            closeBtnPosition = 0;
        } else {
            // 配置为 2 时随机选择位置
            if (ad.getAdPosId().getCloseButtonMode() == 2) {
                closeBtnPosition = new Random().nextBoolean() ? 0 : 1;
            } else {
                closeBtnPosition = ad.getAdPosId().getCloseButtonMode();
            }
        }
        return closeBtnPosition;
    }

}
