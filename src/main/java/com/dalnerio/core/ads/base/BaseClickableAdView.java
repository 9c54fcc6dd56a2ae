// The app's own ad library: an ad view whose clicks are the ad's clicks.
package com.dalnerio.core.ads.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnerio.core.ad.base.AdHost;
import com.dalnerio.core.ad.base.BaseAd;

/**
 * A supplies the Context for the view; adInfo starts null, and clicks are dropped until a subclass
 * sets it.
 */
public abstract class BaseClickableAdView<A extends AdHost, I extends BaseAd> extends FrameLayout {
    protected A ad;
    protected I adInfo;

    public BaseClickableAdView(A ad) {
        super(ad.getContext());
        this.ad = ad;
        // This is called from the constructor, so a subclass override runs before that subclass's
        // own field initializers.
        initClickListener();
    }

    public abstract void initClickListener();

    public abstract View getClickView();

    /** A click on the click view. */
    public void onAdClick() {
        // A click on a released or absent ad is not passed on.
        if (adInfo != null && !adInfo.isReleased()) {
            adInfo.notifyAdClick();
        }
    }

    public void release() {
        if (adInfo != null) {
            adInfo.release();
        }
    }

    /**
     * The ad is released first, then the view is emptied and detached from its parent; clearing
     * adInfo last makes later clicks do nothing.
     */
    public void destroy() {
        release();
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        adInfo = null;
    }
}
