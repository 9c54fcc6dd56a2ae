/*
 * Mutable holder of per-request options that an adapter reads when it asks a platform for ads:
 * count, size, reward identity, playback flags and a free-form map. It does no checks; every field
 * keeps whatever its setter receives.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import java.util.Map;

public class ADExtraData {

    private boolean adShakeDisable ;//是否关闭摇一摇
    /**
     * Defaults to 1; every other field starts at the Java default of false, 0 or null until its
     * setter runs.
     */
    private int adCount = 1;//请求的广告数量
    private int adWidth;//宽
    private int adHeight;//高
    private String rewardUserId;//激励视频用户id
    private String rewardCustom;//激励视频自定义透传
    /**
     * Holds the same map object passed to setExtraMap, so later changes the caller makes are
     * visible through getExtraMap; null unless set.
     */
    private Map<String, Object> extraMap;//额外数据
    private String adType;

    private boolean mute;//是否静音(true:静音)
    private boolean immersive;//是否沉浸式播放
    private int contentSize;//内容大小

    public boolean isAdShakeDisable() {
        return adShakeDisable;
    }

    public void setAdShakeDisable(boolean adShakeDisable) {
        this.adShakeDisable = adShakeDisable;
    }

    public int getAdCount() {
        return adCount;
    }

    /**
     * Any int is accepted, including 0 or negatives, and getAdCount returns exactly what was set.
     */
    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void setAdHeight(int adHeight) {
        this.adHeight = adHeight;
    }

    public String getRewardUserId() {
        return rewardUserId;
    }

    public void setRewardUserId(String rewardUserId) {
        this.rewardUserId = rewardUserId;
    }

    public String getRewardCustom() {
        return rewardCustom;
    }

    public void setRewardCustom(String rewardCustom) {
        this.rewardCustom = rewardCustom;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(Map<String, Object> extraMap) {
        this.extraMap = extraMap;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }
}
