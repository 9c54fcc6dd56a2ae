// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: an ad platform's configuration (name, app id, app key).
package cn.jiguang.jgssp.ad.data;

import android.text.TextUtils;

public class ADSuyiPlatform {
    private final String platform;
    private final String appId;
    private final String appKey;

    public ADSuyiPlatform(String platform, String appId, String appKey) {
        this.platform = platform;
        this.appId = appId;
        this.appKey = appKey;
    }

    public boolean check() {
        return !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(appId);
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
