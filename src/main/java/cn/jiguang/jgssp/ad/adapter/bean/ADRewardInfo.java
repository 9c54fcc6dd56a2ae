/*
 * Wraps a reward-video loader as the reward ad object: expiry goes to the loader, showing hands
 * the activity to it, and a reward map carries extra values for the caller.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.app.Activity;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.adapter.loader.ADRewardLoader;
import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;

import java.util.HashMap;
import java.util.Map;

public class ADRewardInfo extends ADBaseInfo<ADJgRewardVodAdListener> implements ADJgRewardVodAdInfo {
    private ADRewardLoader rewardLoader;
    private Map<String, Object> rewardMap;
    private boolean shown;

    public ADRewardInfo(ADSuyiAdapterParams adapterParams, ADRewardLoader rewardLoader) {
        super(adapterParams);
        this.rewardLoader = rewardLoader;
    }

    @Override
    public boolean hasExpired() {
        if (rewardLoader != null) {
            return rewardLoader.isExpired();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public Map<String, Object> getRewardMap() {
        // Created lazily on first read, so callers always get a non-null map they can fill. A map
        // set through setRewardMap is returned as it is, and setting null makes the next read
        // start a new empty map.
        if (rewardMap == null) {
            rewardMap = new HashMap<>();
        }
        return rewardMap;
    }

    public void setRewardMap(Map<String, Object> rewardMap) {
        this.rewardMap = rewardMap;
    }

    @Override
    public void showRewardVod(Activity activity) {
        // No loader means no show, and hasShown stays false.
        if (rewardLoader != null) {
            shown = true;
            rewardLoader.adapterShow(activity);
        }
    }
}
