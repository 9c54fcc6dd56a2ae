// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loaded banner ad.
package cn.jiguang.jgssp.ad.data;

import android.view.ViewGroup;

public interface ADJgBannerAdInfo extends ADJgAdInfo {
    boolean hasExpired();

    boolean isReady();

    boolean hasShown();

    void showBanner(ViewGroup container);
}
