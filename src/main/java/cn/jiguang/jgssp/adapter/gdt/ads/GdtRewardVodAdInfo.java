/*
 * Wraps a RewardVideoAD as a reward-video ad. Every assignment of the ad goes through
 * bindRewardAd, which stores it and attaches the shared download-confirm listener when that helper
 * is enabled. Release binds null to clear it. showRewardVod shows the ad only after the activity,
 * release, presence, shown and expiry checks pass.
 */
package cn.jiguang.jgssp.adapter.gdt.ads;

import android.app.Activity;

import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;
import cn.jiguang.jgssp.adapter.gdt.download.DownloadConfirmHelper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.HashMap;
import java.util.Map;

public class GdtRewardVodAdInfo extends GdtBaseAdInfo implements ADJgRewardVodAdInfo {

    public GdtRewardVodAdInfo(String adPosId) {
        super(adPosId);
    }

    /**
     * 绑定广告
     */
    public void bindRewardAd(RewardVideoAD rewardAd) {
        super.setAdapterAdInfo(rewardAd);
        if (rewardAd == null) {
            return;
        }
        // The listener is attached only for a non-null ad, since the null case returned above.
        if (DownloadConfirmHelper.isEnabled()){
            rewardAd.setDownloadConfirmListener(DownloadConfirmHelper.confirmListener);
        }
    }


    public void setRewardMap(Map<String, Object> rewardMap) {
        this.rewardMap = rewardMap;
    }

    @Override
    public Map<String, Object> getRewardMap() {
        // Created lazily so callers never receive null.
        if (rewardMap == null) {
            rewardMap = new HashMap<>();
        }
        return rewardMap;
    }

    private Map<String, Object> rewardMap;

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean hasExpired() {
        // A missing ad counts as expired, as does one whose isValid returns false.
        return getAdapterAdInfo() == null || !(((RewardVideoAD) getAdapterAdInfo()).isValid());
    }

    @Override
    public boolean hasShown() {
        // A missing ad counts as already shown, so showRewardVod stops before the cast.
        return getAdapterAdInfo() == null || ((RewardVideoAD) getAdapterAdInfo()).hasShown();
    }

    @Override
    public void showRewardVod(Activity activity) {
        if (activity == null) {
            return;
        }
        if (isReleased()) {
            return;
        }
        if (!isReady()) {
            return;
        }
        if (getAdapterAdInfo() == null) {
            return;
        }
        if (hasShown() || hasExpired()) {
            return;
        }
        ((RewardVideoAD) getAdapterAdInfo()).showAD();
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Binding null clears the stored ad and returns before any listener is touched.
        bindRewardAd(null);
    }

    @Override
    public void setAdapterAdInfo(Object adapterAdInfo) {
        // Routes the parent's setter through bindRewardAd; any object that is not a RewardVideoAD
        // fails the cast.
        bindRewardAd((RewardVideoAD) adapterAdInfo);
    }
}
