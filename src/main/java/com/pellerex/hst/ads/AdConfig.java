package com.pellerex.hst.ads;

/**
 * 广告请求的公共参数
 */
public class AdConfig {
    /** 横幅广告自动刷新间隔（秒） */
    public static final int bannerRefreshIntervalSeconds = 30;
    /** 广告场景 id */
    public static final String sceneId = "hst_android";
    /** 信息流广告一次请求的条数 */
    public static final int nativeAdLoadCount = 1;
    /** 视频广告静音播放 */
    public static final boolean videoMuted = true;
}
