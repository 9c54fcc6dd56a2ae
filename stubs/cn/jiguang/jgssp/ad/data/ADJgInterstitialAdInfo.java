// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loaded interstitial ad.
package cn.jiguang.jgssp.ad.data;

import android.app.Activity;

public interface ADJgInterstitialAdInfo extends ADJgAdInfo {
    boolean hasExpired();

    boolean isReady();

    boolean hasShown();

    void showInterstitial(Activity activity);
}
