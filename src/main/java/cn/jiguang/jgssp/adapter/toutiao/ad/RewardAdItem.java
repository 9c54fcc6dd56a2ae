// Stand-in for a class of the JG SSP toutiao (Pangle) adapter that the sources lack: a reward video ad.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdItem extends AdapterBase implements ADJgRewardVodAdInfo {
    private Map<String, Object> rewardInfo;
    private boolean shown;

    public RewardAdItem(String posId) {
        super(posId);
    }

    public void bindAd(TTRewardVideoAd ad) {
        setAdapterAdInfo(ad);
    }

    public void setRewardInfo(HashMap<String, Object> rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    @Override
    public Map<String, Object> getRewardMap() {
        if (rewardInfo == null) {
            rewardInfo = new HashMap<>();
        }
        return rewardInfo;
    }

    @Override
    public boolean hasExpired() {
        return getAdapterAdInfo() == null;
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showRewardVod(Activity activity) {
        if (activity == null || isReleased() || getAdapterAdInfo() == null || shown) {
            return;
        }
        shown = true;
        ((TTRewardVideoAd) getAdapterAdInfo()).showRewardVideoAd(activity);
    }
}
