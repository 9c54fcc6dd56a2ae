/*
 * Runnable that forwards video completion to the reward item's listener and does nothing when no
 * listener is set.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

class RewardCompleteTask implements Runnable {

    final RewardAdItem adapter;

    RewardCompleteTask(RewardAdItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null) {
            ((ADJgRewardVodAdListener) adapter.getAdListener()).onVideoComplete(adapter);
        }
    }

}
