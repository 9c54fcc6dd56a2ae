// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a template-rendered native ad.
package cn.jiguang.jgssp.ad.data;

import android.view.View;
import android.view.ViewGroup;

public interface ADJgNativeExpressAdInfo extends ADJgNativeAdInfo {
    void render(ViewGroup containerView);

    View getNativeExpressAdView(ViewGroup rootView);
}
