/*
 * Runnable that reports a video error to the reward item's listener; the error carries no detail
 * from its source, only code -1 and the message "unknown".
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

class RewardErrorTask implements Runnable {

    final RewardAdItem adapter;

    RewardErrorTask(RewardAdItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null) {
            ((ADJgRewardVodAdListener) adapter.getAdListener()).onVideoError(adapter, new ADJgError(-1, "unknown"));
        }
    }

}
