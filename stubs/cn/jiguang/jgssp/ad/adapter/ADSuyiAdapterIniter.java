// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the initializer an adapter gives the host for its platform.
package cn.jiguang.jgssp.ad.adapter;

import java.util.List;

import cn.jiguang.jgssp.ad.data.ADSuyiPlatform;

public interface ADSuyiAdapterIniter {
    void init(ADSuyiPlatform platform, ADSuyiAdapterIniterExtParams extParams);

    boolean inited();

    ADSuyiAdapterLoader getSuyiAdapterLoader(String adType);

    String getAdapterVersion();

    List<String> getSupportADSuyiSdkVersions();
}
