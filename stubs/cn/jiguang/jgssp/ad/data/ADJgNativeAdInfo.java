// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loaded native ad (feed or express).
package cn.jiguang.jgssp.ad.data;

import android.view.View;

import cn.jiguang.jgssp.ad.listener.ADJgNativeVideoListener;

public interface ADJgNativeAdInfo extends ADJgAdInfo {
    boolean isVideo();

    boolean isNativeExpress();

    void setVideoListener(ADJgNativeVideoListener videoListener);

    void registerCloseView(View closeView);
}
