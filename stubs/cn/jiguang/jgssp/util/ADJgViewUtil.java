// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: puts an ad view into its container.
package cn.jiguang.jgssp.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ADJgViewUtil {
    private ADJgViewUtil() {
    }

    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null) {
            return;
        }
        ViewParent parent = adView.getParent();
        if (parent == container) {
            return;
        }
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
