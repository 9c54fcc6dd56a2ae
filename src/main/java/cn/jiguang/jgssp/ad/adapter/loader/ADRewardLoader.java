/*
 * Builds reward-video load requests and passes the third-party adapter's callbacks on to the app's
 * reward listener. requestAd reads mute, shake, reward user id, reward custom data, the extra map
 * and the ad count, and packs them into an ADExtraData for adapterLoadAd. Playback, caching and
 * reward events come back through the call methods, which forward them with the shared adInfo to
 * an ADRewardListener that wraps the app listener. release tears down the adapter first, then the
 * reward info, then the base loader.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.content.Context;

import cn.jiguang.jgssp.ad.ADJgRewardVodAd;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.bean.ADRewardInfo;
import cn.jiguang.jgssp.ad.adapter.listener.ADRewardListener;
import cn.jiguang.jgssp.ad.entity.ADJgExtraParams;
import cn.jiguang.jgssp.ad.entity.ADJgRewardExtra;
import cn.jiguang.jgssp.ad.listener.ADJgRewardVodAdListener;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import java.util.Map;

public class ADRewardLoader extends ADBaseLoader<ADJgRewardVodAd, ADJgRewardVodAdListener, ADRewardListener, ADRewardInfo> {

    @Override
    protected final void setupInitListener(ADJgRewardVodAdListener listener) {
        // All three setup hooks build the same wrapper from this loader's position id and name, so
        // adListener is the same kind of object whichever hook the base loader uses.
        this.adListener = new ADRewardListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected final void setupParallelListener(ADJgRewardVodAdListener listener) {
        this.adListener = new ADRewardListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected final void setupListener(ADJgRewardVodAdListener listener) {
        this.adListener = new ADRewardListener(this.getPosId(), this.getPosName(), listener);
    }

    @Override
    protected void createInfo() {
        this.adInfo = new ADRewardInfo(adapterParams, this);
    }

    @Override
    protected final void notifyReceive() {
        // Nothing is reported until createInfo has set adInfo and a setup hook has set adListener.
        if (adInfo != null && adListener != null) {
            adListener.onAdReceive((ADRewardInfo) adInfo);
        }
    }

    @Override
    protected final void requestAd() {
        // 若广告已经销毁 不能再加载
        if (ADJgAdUtil.isReleased(suyiAd) || adapterParams == null
                || adapterParams.getPlatform() == null
                || adapterParams.getPlatformPosId() == null
                || adListener == null) {
            // A request that fails these checks ends silently, with no failure callback.
            return;
        }
        ADJgExtraParams extraParams = suyiAd.getLocalExtraParams();
        ADJgRewardExtra rewardExtra = null;
        boolean isAdShakeDisable = false;
        Map<String, Object> extraMap = null;
        // Without a reward extra, the user id and custom data go to the adapter as empty strings,
        // not null.
        String rwdId = "", rwdCustom = "";
        if (extraParams != null) {
            isAdShakeDisable = extraParams.isAdShakeDisable();
            rewardExtra = extraParams.getRewardExtra();
            if (rewardExtra != null) {
                rwdId = rewardExtra.getUserId();
                rwdCustom = rewardExtra.getCustom();
            }
            extraMap = extraParams.getExtraMap();
        }
        ADExtraData extraData = new ADExtraData();
        extraData.setAdShakeDisable(isAdShakeDisable);
        extraData.setMute(suyiAd.isMute());
        extraData.setRewardUserId(rwdId);
        extraData.setRewardCustom(rwdCustom);
        extraData.setExtraMap(extraMap);
        extraData.setAdCount(adapterParams.getCount());
        // Every hyphen is removed, so a position id of "a-b-c" is sent as "abc".
        String sdkAppId = getPosId().replaceAll("-", "");
        adapterLoadAd(suyiAd.getContext(), sdkAppId, extraData);
    }

    /**
     * Has no body here, so showing does nothing unless a subclass overrides it.
     */
    public void adapterShow(Context context) {
    }

    public final void callReward(Map<String, Object> rewardInfo) {
        // The map must be stored on adInfo before the reward callback fires, so the listener can
        // read it from the info it receives.
        applyRewardMap(rewardInfo);
        callReward();
    }

    private void applyRewardMap(Map<String, Object> rewardInfo) {
        // A null map leaves any map that is already stored unchanged.
        if (adInfo != null && rewardInfo != null) {
            ((ADRewardInfo) adInfo).setRewardMap(rewardInfo);
        }
    }

    public final void callReward() {
        // adInfo is passed as it is, even if it is still null.
        if (adListener != null) {
            ((ADRewardListener) adListener).onReward(adInfo);
        }
    }

    @Override
    public final void callFailed(int errorCode, String errorMsg) {
        // Only makes the base behaviour final, so subclasses cannot change how failures are
        // reported.
        super.callFailed(errorCode, errorMsg);
    }

    public final void callVideoCache() {
        if (adListener != null) {
            ((ADRewardListener) adListener).onVideoCache(adInfo);
        }
    }

    public final void callVideoComplete() {
        if (adListener != null) {
            ((ADRewardListener) adListener).onVideoComplete(adInfo);
        }
    }

    public final void callVideoError(int errorCode, String errorMsg) {
        if (adListener != null) {
            ((ADRewardListener) adListener).onVideoError(adInfo, errorCode, errorMsg);
        }
    }

    @Override
    public final void release() {
        // The adapter is released before its info and before the base state, while the fields it
        // may need are still set.
        this.adapterRelease();
        if (adInfo != null) {
            ((ADRewardInfo) adInfo).release();
        }
        super.release();
    }
}
