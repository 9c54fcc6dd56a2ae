// The app's own ad library: the settings of an ad request.
package com.dalnerio.core.config;

public class AdConfig {
    private final String posId;
    private final String adType;
    private long expireSeconds;

    public AdConfig(String posId, String adType) {
        this.posId = posId;
        this.adType = adType;
    }

    public long getExpireSeconds() {
        return expireSeconds;
    }
}
