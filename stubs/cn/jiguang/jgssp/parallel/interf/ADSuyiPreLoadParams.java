// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: what the host hands a parallel-loading loader.
package cn.jiguang.jgssp.parallel.interf;

import cn.jiguang.jgssp.ad.ADSuyiAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class ADSuyiPreLoadParams {
    private final ADSuyiAd suyiAd;
    private final ADSuyiAdapterParams adapterParams;
    private final ADJgAdListener listener;

    public ADSuyiPreLoadParams(ADSuyiAd suyiAd, ADSuyiAdapterParams adapterParams, ADJgAdListener listener) {
        this.suyiAd = suyiAd;
        this.adapterParams = adapterParams;
        this.listener = listener;
    }

    public ADSuyiAd getSuyiAd() {
        return suyiAd;
    }

    public ADSuyiAdapterParams getAdapterParams() {
        return adapterParams;
    }

    public ADJgAdListener getListener() {
        return listener;
    }
}
