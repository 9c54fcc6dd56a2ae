/*
 * Native-ad listener that forwards a batch of received ads and per-ad render failures to the
 * wrapped native listener, and skips the call when none is set; a render failure arrives as code
 * and message and is packed into an ADJgError first.
 */
package cn.jiguang.jgssp.ad.adapter.listener;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;

import java.util.List;

public class ADNativeListener extends ADBaseListener<ADJgNativeAdListener> {

    public ADNativeListener(String posId, String platform, ADJgNativeAdListener listener) {
        super(posId, platform, listener);
    }

    @Override
    public void onAdFailed(int code, String message) {
        super.onAdFailed(code, message);
    }

    /**
     * The list is passed through as given, including an empty one.
     */
    public void onAdReceive(List<ADJgNativeAdInfo> adJgNativeAdInfoList) {
        if (getAdListener() != null) {
            getAdListener().onAdReceive(adJgNativeAdInfoList);
        }
    }

    public void onRenderFailed(ADJgNativeAdInfo adJgNativeAdInfo, int code, String message) {
        if (getAdListener() != null) {
            getAdListener().onRenderFailed(adJgNativeAdInfo, new ADJgError(code, message));
        }
    }

}
