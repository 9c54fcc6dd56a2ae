// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the local settings of an ad request (sizes, mute, reward, extras).
package cn.jiguang.jgssp.ad.entity;

import java.util.HashMap;
import java.util.Map;

public class ADJgExtraParams {
    private ADJgAdSize adSize = new ADJgAdSize(0, 0);
    private ADJgAdSize nativeAdMediaViewSize;
    private boolean nativeAdPlayWithMute;
    private boolean videoWithMute;
    private boolean adShakeDisable;
    private ADJgRewardExtra rewardExtra;
    private Map<String, Object> extraMap = new HashMap<>();

    private ADJgExtraParams() {
    }

    public ADJgAdSize getAdSize() {
        return adSize;
    }

    public ADJgAdSize getNativeAdMediaViewSize() {
        return nativeAdMediaViewSize;
    }

    public boolean isNativeAdPlayWithMute() {
        return nativeAdPlayWithMute;
    }

    public boolean isVideoWithMute() {
        return videoWithMute;
    }

    public boolean isAdShakeDisable() {
        return adShakeDisable;
    }

    public ADJgRewardExtra getRewardExtra() {
        return rewardExtra;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public static class Builder {
        private final ADJgExtraParams params = new ADJgExtraParams();

        public Builder adSize(ADJgAdSize adSize) {
            if (adSize != null) {
                params.adSize = adSize;
            }
            return this;
        }

        public Builder nativeAdMediaViewSize(ADJgAdSize size) {
            params.nativeAdMediaViewSize = size;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            params.nativeAdPlayWithMute = mute;
            return this;
        }

        public Builder setVideoWithMute(boolean mute) {
            params.videoWithMute = mute;
            return this;
        }

        public Builder adShakeDisable(boolean disable) {
            params.adShakeDisable = disable;
            return this;
        }

        public Builder rewardExtra(ADJgRewardExtra rewardExtra) {
            params.rewardExtra = rewardExtra;
            return this;
        }

        public Builder extra(String key, Object value) {
            params.extraMap.put(key, value);
            return this;
        }

        public ADJgExtraParams build() {
            return params;
        }
    }
}
