// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the loader an adapter gives the host for one ad type.
package cn.jiguang.jgssp.ad.adapter;

import cn.jiguang.jgssp.ad.ADSuyiAd;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public interface ADSuyiAdapterLoader<R extends ADSuyiAd, T extends ADJgAdListener> {
    void loadAd(R suyiAd, ADSuyiAdapterParams adapterParams, T listener);

    void onPaused();

    void onResumed();

    void release();
}
