// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loaded reward video ad.
package cn.jiguang.jgssp.ad.data;

import android.app.Activity;

import java.util.Map;

public interface ADJgRewardVodAdInfo extends ADJgAdInfo {
    boolean hasExpired();

    boolean isReady();

    boolean hasShown();

    Map<String, Object> getRewardMap();

    void showRewardVod(Activity activity);
}
