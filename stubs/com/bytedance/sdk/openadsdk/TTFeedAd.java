// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad network here; a slot has an ad only when a test puts one (TTAdSdk);
// a self-rendered feed ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTClientBidding {
    String getTitle();

    String getDescription();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    void destroy();
}
