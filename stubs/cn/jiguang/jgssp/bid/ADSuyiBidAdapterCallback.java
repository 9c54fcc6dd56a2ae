// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: where a bidding adapter reports its bid.
package cn.jiguang.jgssp.bid;

public interface ADSuyiBidAdapterCallback {
    void onSuccess(ADSuyiBidResponsed response);

    void onFailed(String platformPosId, String platform, String error);
}
