// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a bid an adapter makes.
package cn.jiguang.jgssp.bid;

public interface ADSuyiBidResponsed {
    double getCPM();

    String getToken();

    ADSuyiBidNotice getNotice();

    String getPlatform();

    String getPlatformPosId();
}
