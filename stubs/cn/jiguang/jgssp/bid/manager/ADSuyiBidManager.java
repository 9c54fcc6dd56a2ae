// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loader that can take part in bidding.
package cn.jiguang.jgssp.bid.manager;

import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;

public interface ADSuyiBidManager {
    void init(ADSuyiPlatformPosId platformPosId, String unionSdkVersion, ADSuyiBidParams bidParams);

    void bid(ADSuyiBidAdapterCallback callback);
}
