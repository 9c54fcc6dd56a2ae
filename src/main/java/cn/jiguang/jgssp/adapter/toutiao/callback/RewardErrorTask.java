/*
 * Main-thread task that reports a reward video load error to the bid listener as an AdError while
 * bidding, or to onAdFailed otherwise. The choice is made when the task runs, not when it was
 * posted.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;

class RewardErrorTask implements Runnable {
    final RewardVideoAdapter rewardVideoAdapter;
    final int errorCode;
    final String msg;

    RewardErrorTask(RewardVideoAdapter adapter, int errorCode, String msg) {
        this.rewardVideoAdapter = adapter;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (rewardVideoAdapter.bidListener != null) {
            rewardVideoAdapter.bidListener.onBidFailed(new AdError(errorCode, msg));
        } else {
            rewardVideoAdapter.onAdFailed(errorCode, msg);
        }
    }
}
