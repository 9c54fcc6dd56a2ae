/*
 * Main-thread task run after a reward video loads. While bidding, it offers the ad to the bid
 * listener. Otherwise it calls showRewardAd(), which ends bidding and posts the show task.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardLoadTask implements Runnable {
    final RewardVideoAdapter rewardVideoAdapter;
    final TTRewardVideoAd rewardVideoAd;

    RewardLoadTask(RewardVideoAdapter adapter, TTRewardVideoAd rewardVideoAd) {
        this.rewardVideoAdapter = adapter;
        this.rewardVideoAd = rewardVideoAd;
    }

    @Override
    public void run() {
        if (rewardVideoAdapter.bidListener != null) {
            rewardVideoAdapter.bidListener.onBidSuccess(rewardVideoAd);
        } else {
            rewardVideoAdapter.showRewardAd();
        }
    }
}
