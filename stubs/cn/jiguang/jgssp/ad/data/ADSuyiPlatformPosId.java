// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: one ad source of an ad position: the platform and its own position id.
package cn.jiguang.jgssp.ad.data;

import cn.jiguang.jgssp.ad.entity.ADJgAdSize;

public class ADSuyiPlatformPosId {
    /** Render types of native sources. */
    public static final int RENDER_EXPRESS = 1;
    public static final int RENDER_NATIVE = 2;

    private final String platform;
    private final String platformPosId;
    private final String adType;
    private ADJgAdSize adSize;
    private int contentSize;
    private int renderType = RENDER_NATIVE;

    public ADSuyiPlatformPosId(String platform, String platformPosId, String adType) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.adType = adType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    public String getAdType() {
        return adType;
    }

    public ADJgAdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(ADJgAdSize adSize) {
        this.adSize = adSize;
    }

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }
}
