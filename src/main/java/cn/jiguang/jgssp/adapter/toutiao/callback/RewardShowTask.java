/*
 * Main-thread task that wraps the adapter's loaded reward video in a new RewardAdItem, stores it
 * on the adapter and announces it to the listener.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.ad.RewardAdItem;

class RewardShowTask implements Runnable {
    final RewardVideoAdapter rewardVideoAdapter;

    RewardShowTask(RewardVideoAdapter adapter) {
        this.rewardVideoAdapter = adapter;
    }

    @Override
    public void run() {
        // A missing ad fails with code -20110.
        if (null == rewardVideoAdapter.rewardVideoAd) {
            rewardVideoAdapter.onAdFailed(-20110, "返回的广告数据为空");
            return;
        }
        if (null != rewardVideoAdapter.getAdListener()) {
            rewardVideoAdapter.rewardAdItem = new RewardAdItem(rewardVideoAdapter.getPlatformPosId());
            rewardVideoAdapter.rewardAdItem.bindAd(rewardVideoAdapter.rewardVideoAd);
            rewardVideoAdapter.rewardAdItem.setAdListener(rewardVideoAdapter.getAdListener());

            rewardVideoAdapter.getAdListener().onAdReceive(rewardVideoAdapter.rewardAdItem);
            // The receive and cache events are sent together, so the listener sees the video as
            // cached as soon as it is received.
            rewardVideoAdapter.getAdListener().onVideoCache(rewardVideoAdapter.rewardAdItem);
        }
    }
}
