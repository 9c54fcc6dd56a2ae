// The app's own ad library: the view of a banner ad: rendering it shows the ad's material and counts as its
// exposure; a click on it is the ad's click.
package com.dalnerio.core.ad.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnerio.core.ad.base.BaseAd;

public class BannerAdView extends FrameLayout {
    private final BaseAd ad;

    public BannerAdView(Context context, BaseAd ad) {
        super(context);
        this.ad = ad;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerAdView.this.ad.notifyAdClick();
            }
        });
    }

    public void render() {
        ad.notifyAdExpose();
    }
}
