/*
 * Read-only view of a loaded ad: its platform, platform position id, eCPM with precision, icon,
 * and released state.
 */
package cn.jiguang.jgssp.ad.data;

public interface ADJgAdInfo extends IBaseRelease {

    String getPlatform();

    String getPlatformPosId();

    double getECPM();

    String getEcpmPrecision();

    int getPlatformIcon();

    /**
     * 广告是否已经销毁
     * @return true：当前广告已销毁
     */
    boolean isReleased();

    @Override
    void release();
}
