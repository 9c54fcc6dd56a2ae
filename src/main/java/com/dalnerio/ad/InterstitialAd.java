// Stand-in for the app's own ad library (com.dalnerio), missing from the sources: the interstitial ad loader.
// Its ads come from the library's ad server, which is not reachable here: a load ends in onAdFailed.
package com.dalnerio.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.ad.base.AdHost;
import com.dalnerio.core.ads.formats.interstitial.InterstitialAdListener;
import com.dalnerio.core.data.AdPosId;

public class InterstitialAd implements AdHost {
    public static final int ERROR_NO_AD = -3001;
    public static final int ERROR_POS_ID_EMPTY = -3002;

    private Context context;
    private InterstitialAdListener listener;
    private AdPosId adPosId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public AdPosId getAdPosId() {
        return adPosId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void loadAd(String posId) {
        final DalneRioError error = TextUtils.isEmpty(posId)
                ? new DalneRioError(ERROR_POS_ID_EMPTY, "posId is empty")
                : new DalneRioError(ERROR_NO_AD, "no ad");
        if (!TextUtils.isEmpty(posId)) {
            adPosId = new AdPosId(posId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailed(error);
                }
            }
        });
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        context = null;
    }
}
