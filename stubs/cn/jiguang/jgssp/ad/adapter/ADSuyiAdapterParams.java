// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: what the host hands an adapter loader for one ad source.
package cn.jiguang.jgssp.ad.adapter;

import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;

public class ADSuyiAdapterParams {
    private final ADSuyiPlatform platform;
    private final ADSuyiPlatformPosId platformPosId;
    private final int count;

    public ADSuyiAdapterParams(ADSuyiPlatform platform, ADSuyiPlatformPosId platformPosId, int count) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.count = count;
    }

    public ADSuyiPlatform getPlatform() {
        return platform;
    }

    public ADSuyiPlatformPosId getPlatformPosId() {
        return platformPosId;
    }

    public int getCount() {
        return count;
    }
}
