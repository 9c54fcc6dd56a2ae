// The JG SSP toutiao (Pangle) adapter: hears the outcome of a bidding load.
package cn.jiguang.jgssp.adapter.toutiao.bidding;

import com.bytedance.sdk.openadsdk.TTClientBidding;

public interface AdBidder {
    void onBidSuccess(TTClientBidding ad);

    void onBidFailed(AdError error);

    void release();
}
