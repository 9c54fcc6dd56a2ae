/*
 * Shared base for the adapters in this package. It passes the position id and listener up to its
 * parent and fixes the platform name returned by getPlatform() to "toutiao".
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class ToutiaoAdapterBase<T extends ADJgAdListener> extends ADSuyiAdapterBaseAdListener<T> {
    public ToutiaoAdapterBase(String platformPosId, T lis) {
        super(platformPosId, lis);
    }

    @Override
    public String getPlatform() {
        return "toutiao";
    }
}
