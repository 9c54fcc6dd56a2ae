// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the video events of a native ad.
package cn.jiguang.jgssp.ad.listener;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;

public interface ADJgNativeVideoListener {
    void onVideoLoad(ADJgNativeAdInfo adInfo);

    void onVideoStart(ADJgNativeAdInfo adInfo);

    void onVideoPause(ADJgNativeAdInfo adInfo);

    void onVideoComplete(ADJgNativeAdInfo adInfo);

    void onVideoError(ADJgNativeAdInfo adInfo, ADJgError error);
}
