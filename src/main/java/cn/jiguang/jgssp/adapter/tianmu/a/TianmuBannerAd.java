// The JG SSP tianmu adapter: a banner ad; showing it puts the Tianmu banner view in the container and renders
// it.
package cn.jiguang.jgssp.adapter.tianmu.a;

import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.adapter.AdInfoBase;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.tianmu.ad.bean.BannerAdInfo;

public class TianmuBannerAd extends AdInfoBase<ADJgBannerAdListener, BannerAdInfo> implements ADJgBannerAdInfo {
    public TianmuBannerAd(String platformPosId) {
        super("tianmu", platformPosId);
    }

    @Override
    public void showBanner(ViewGroup container) {
        if (show(container)) {
            ADJgViewUtil.addAdViewToAdContainer(container, getAdapterAdInfo().getAdView());
            getAdapterAdInfo().render();
        }
    }

    @Override
    public void releaseAdapter() {
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().release();
        }
    }
}
