// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: what the host hands a parallel-loading loader (the same as a
// bidding loader gets).
package cn.jiguang.jgssp.parallel.interf;

import cn.jiguang.jgssp.ad.ADSuyiAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;

public class ADSuyiPreLoadParams extends ADSuyiBidParams {
    public ADSuyiPreLoadParams(ADSuyiAd suyiAd, ADSuyiAdapterParams adapterParams, ADJgAdListener listener) {
        super(suyiAd, adapterParams, listener);
    }
}
