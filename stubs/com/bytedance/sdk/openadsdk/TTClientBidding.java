// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk): no ad platform is reachable here, so nothing ever loads an ad object of it;
// an ad that takes part in client bidding.
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
    void win(Double price);

    void loss(Double price, String reason, String bidder);
}
