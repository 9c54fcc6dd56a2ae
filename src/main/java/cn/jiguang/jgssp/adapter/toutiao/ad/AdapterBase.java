// The JG SSP toutiao (Pangle) adapter: the base of its ad infos, holding the platform's ad object and the app's
// listener.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.adapter.AdInfoBase;

public class AdapterBase extends AdInfoBase<ADJgAdListener, Object> {
    public AdapterBase(String posId) {
        super("toutiao", posId);
    }

    public void bindAd(Object adInfo) {
        setAdapterAdInfo(adInfo);
    }
}
