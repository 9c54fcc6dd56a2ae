// The JG SSP tianmu adapter: the base of its listeners.
package cn.jiguang.jgssp.adapter.tianmu.b;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class TianmuBaseAdapter<T extends ADJgAdListener> extends ADSuyiAdapterBaseAdListener<T> {
    public TianmuBaseAdapter(String platformPosId, T adListener) {
        super(platformPosId, adListener);
    }

    @Override
    public String getPlatform() {
        return "tianmu";
    }
}
