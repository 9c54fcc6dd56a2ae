// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the native (feed) ad listener.
package cn.jiguang.jgssp.ad.listener;

import java.util.List;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgNativeAdListener extends ADJgAdListener {
    void onAdReceive(List<ADJgNativeAdInfo> adInfoList);

    void onRenderFailed(ADJgNativeAdInfo adInfo, ADJgError error);
}
