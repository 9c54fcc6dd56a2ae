// The JG SSP toutiao (Pangle) adapter: the base of its ad infos, holding the platform's ad object and the app's
// listener.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class AdapterBase extends ADJgBaseAdInfo<ADJgAdListener, Object> {
    public AdapterBase(String posId) {
        super("toutiao", posId, 0);
    }

    public void bindAd(Object adInfo) {
        setAdapterAdInfo(adInfo);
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
    }
}
