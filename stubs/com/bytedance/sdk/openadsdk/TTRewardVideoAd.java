// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad platform is reachable here, so nothing ever loads an ad object of it;
// a reward video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd extends TTClientBidding {
    void showRewardVideoAd(Activity activity);
}
