// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the view a splash ad is shown in.
package cn.jiguang.jgssp.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

public class ADSuyiSplashAdContainer extends FrameLayout {
    private ADJgSplashAdListener splashAdListener;
    private View customSkipView;

    public ADSuyiSplashAdContainer(Context context) {
        super(context);
    }

    public void setSplashAdListener(ADJgSplashAdListener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    public ADJgSplashAdListener getSplashAdListener() {
        return splashAdListener;
    }

    public void setCustomSkipView(View skipView) {
        removeCustomSkipView();
        customSkipView = skipView;
        if (skipView != null) {
            addView(skipView);
        }
    }

    public void removeCustomSkipView() {
        if (customSkipView != null) {
            removeView(customSkipView);
            customSkipView = null;
        }
    }
}
