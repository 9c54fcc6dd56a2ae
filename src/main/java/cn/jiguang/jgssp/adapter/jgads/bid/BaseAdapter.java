// The JG SSP jgads adapter: the base of its listeners.
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterBaseAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class BaseAdapter<T extends ADJgAdListener> extends ADSuyiAdapterBaseAdListener<T> {
    public BaseAdapter(String platformPosId, T adListener) {
        super(platformPosId, adListener);
    }

    @Override
    public String getPlatform() {
        return "jgads";
    }
}
