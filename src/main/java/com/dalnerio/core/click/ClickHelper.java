// The app's own ad library: joins a view's clicks to an ad view.
package com.dalnerio.core.click;

import android.view.View;

import com.dalnerio.core.ads.base.BaseClickableAdView;

public class ClickHelper {
    /**
     * This is set to null on release, so a click that arrives late is dropped.
     */
    private BaseClickableAdView<?, ?> adView;
    private View bound;

    public ClickHelper(BaseClickableAdView<?, ?> adView) {
        this.adView = adView;
    }

    /**
     * A null view is ignored; binding a second view only replaces the reference, so release clears
     * just the last bound view and the earlier one keeps its listener.
     */
    public void bind(View view) {
        if (view == null) {
            return;
        }
        bound = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adView != null) {
                    adView.onAdClick();
                }
            }
        });
    }

    /**
     * The listener of the last bound view is cleared and the ad view dropped; a second call
     * changes nothing more.
     */
    public void release() {
        if (bound != null) {
            bound.setOnClickListener(null);
            bound = null;
        }
        adView = null;
    }
}
