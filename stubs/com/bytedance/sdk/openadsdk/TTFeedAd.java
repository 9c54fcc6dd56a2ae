// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad platform is reachable here, so nothing ever loads an ad object of it;
// a self-rendered feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTClientBidding {
    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void destroy();
}
