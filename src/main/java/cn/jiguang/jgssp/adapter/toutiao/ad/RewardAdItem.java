// The JG SSP toutiao (Pangle) adapter: a reward video ad; it hears the video's show, end, reward and close.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.jgssp.ad.data.ADJgRewardVodAdInfo;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Show, bar click and close go straight to the app's listener; video complete, video error and
 * reward are posted to the main thread as tasks. The ad reaches this object only after bindAd
 * registers it as the listener.
 */
public class RewardAdItem extends AdapterBase implements ADJgRewardVodAdInfo, TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Created on first read by getRewardMap unless setRewardInfo has set it.
     */
    private Map<String, Object> rewardInfo;
    /**
     * Main-thread handler for the posted tasks; cleared to null on release so later events are
     * dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public RewardAdItem(String posId) {
        super(posId);
    }

    public void bindAd(TTRewardVideoAd ad) {
        // Unlike AdapterBase.bindAd, this also registers itself for the video's events; a null ad
        // is stored with no listener set.
        setAdapterAdInfo(ad);
        if (ad != null) {
            ad.setRewardAdInteractionListener(this);
        }
    }

    @Override
    public void onAdShow() {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdClose() {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onVideoComplete() {
        // Dropped when the handler is null, that is after release.
        if (handler != null) {
            handler.post(new RewardCompleteTask(this));
        }
    }

    @Override
    public void onVideoError() {
        if (handler != null) {
            handler.post(new RewardErrorTask(this));
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        if (handler != null) {
            // The reward validity, type and extra bundle go into the task unchanged.
            handler.post(new RewardCallbackTask(this, isRewardValid, rewardType, extraInfo));
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Queued tasks are removed so none reach the listener after release.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public void setRewardInfo(HashMap<String, Object> rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    @Override
    public Map<String, Object> getRewardMap() {
        // Never returns null: the first call creates an empty map and keeps it, so entries a
        // caller puts there are seen by later calls.
        if (rewardInfo == null) {
            rewardInfo = new HashMap<>();
        }
        return rewardInfo;
    }

    @Override
    public void showRewardVod(Activity activity) {
        // show() allows a single display per ad, and only with an activity, a loaded ad and no
        // release; a second call does nothing.
        if (show(activity)) {
            ((TTRewardVideoAd) getAdapterAdInfo()).showRewardVideoAd(activity);
        }
    }
}
