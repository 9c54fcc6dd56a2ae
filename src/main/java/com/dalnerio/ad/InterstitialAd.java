// The app's own ad library: the interstitial ad loader, which its interstitial views are made for.
package com.dalnerio.ad;

import android.content.Context;

import com.dalnerio.core.ad.base.AdHost;
import com.dalnerio.core.data.AdPosId;

public class InterstitialAd implements AdHost {
    private final Context context;
    private AdPosId adPosId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /** The settings of the ad position loaded (none before a load). */
    public AdPosId getAdPosId() {
        return adPosId;
    }
}
