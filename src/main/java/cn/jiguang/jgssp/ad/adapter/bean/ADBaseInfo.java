/*
 * Base for the banner, interstitial, reward and splash ad objects: it passes the adapter params up
 * to ADJgBaseAdInfo and gives empty bodies to the click, close and release callbacks, so
 * subclasses override only the ones they need.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class ADBaseInfo<T extends ADJgAdListener> extends ADJgBaseAdInfo<T, Object> {
    public ADBaseInfo(ADSuyiAdapterParams adapterParams) {
        super(adapterParams);
    }

    @Override
    public void onAdContainerClick(View view) {

    }

    @Override
    public void onActionClick(ViewGroup container, View actionView) {

    }

    @Override
    public void onCloseClick(View closeView) {

    }

    @Override
    public void releaseAdapter() {

    }
}
