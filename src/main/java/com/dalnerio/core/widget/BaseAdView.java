// The app's own ad library: the base of the views of an ad: it holds the ad loader, the loaded ad and the
// loader's listener.
package com.dalnerio.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalnerio.core.ad.base.BaseAd;

public abstract class BaseAdView<L, A, I extends BaseAd> extends FrameLayout {
    protected A ad;
    protected I adInfo;
    protected L listener;

    public BaseAdView(Context context, A ad, I adInfo) {
        super(context);
        this.ad = ad;
        this.adInfo = adInfo;
    }

    public void release() {
        if (adInfo != null) {
            adInfo.release();
        }
        listener = null;
    }
}
