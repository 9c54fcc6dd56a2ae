/*
 * Runnable that packs a reward result into a map stored on the reward item, then notifies the
 * reward-video listener, which can read that map back from the item.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.os.Bundle;

import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

import java.util.HashMap;

class RewardCallbackTask implements Runnable {

    final RewardAdItem adapter;
    final boolean rewardValue;
    final int rewardType;
    final Bundle rewardInfo;

    RewardCallbackTask(RewardAdItem adapter, boolean rewardValue, int rewardType, Bundle rewardInfo) {
        this.adapter = adapter;
        this.rewardValue = rewardValue;
        this.rewardType = rewardType;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public void run() {
        // With no listener, the reward info is not stored either.
        if (adapter.getAdListener() != null) {
            // A valid reward of type 0 with no extras yields isRewardValid=true, rewardType=0,
            // extraInfo=null.
            HashMap<String, Object> info = new HashMap<>();
            info.put("isRewardValid", rewardValue);
            info.put("rewardType", rewardType);
            info.put("extraInfo", rewardInfo);
            adapter.setRewardInfo(info);
            ((ADJgRewardVodAdListener) adapter.getAdListener()).onReward(adapter);
        }
    }

}
