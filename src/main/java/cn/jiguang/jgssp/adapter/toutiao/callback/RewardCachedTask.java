/*
 * Main-thread task that forwards the SDK's video-cached event to the listener as onVideoCache. It
 * does this only once a RewardAdItem exists and a listener is set.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class RewardCachedTask  implements Runnable{
    final RewardVideoAdapter rewardVideoAdapter;

    RewardCachedTask(RewardVideoAdapter adapter) {
        this.rewardVideoAdapter = adapter;
    }

    @Override
    public void run() {
        if (null != rewardVideoAdapter.getAdListener() && null != rewardVideoAdapter.rewardAdItem) {
            rewardVideoAdapter.getAdListener().onVideoCache(rewardVideoAdapter.rewardAdItem);
        }
    }
}
