// The JG SSP jgads adapter: a banner ad; showing it puts the library's banner view in the container and renders
// it.
package cn.jiguang.jgssp.adapter.jgads.data;

import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.adapter.AdInfoBase;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.dalnerio.ad.bean.BannerAdInfo;

public class BannerAdData extends AdInfoBase<ADJgBannerAdListener, BannerAdInfo> implements ADJgBannerAdInfo {
    public BannerAdData(String platformPosId) {
        super("jgads", platformPosId);
    }

    /**
     * Counts as expired when no platform ad is held or when the held ad reports itself expired, so
     * a loaded banner can still go stale.
     */
    @Override
    public boolean hasExpired() {
        return getAdapterAdInfo() == null || getAdapterAdInfo().isExpired();
    }

    @Override
    public void showBanner(ViewGroup container) {
        // show() lets this run at most once per ad, and only with a container, a loaded ad and no
        // release; the ad's view is placed in the container before render() is asked for.
        if (show(container)) {
            ADJgViewUtil.addAdViewToAdContainer(container, getAdapterAdInfo().getAdView());
            getAdapterAdInfo().render();
        }
    }

    @Override
    public void releaseAdapter() {
        // Nothing is released when no ad was loaded; the held reference itself is not cleared
        // here.
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().release();
        }
    }
}
