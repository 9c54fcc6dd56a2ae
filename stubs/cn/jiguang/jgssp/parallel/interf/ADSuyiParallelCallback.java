// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: where a parallel-loading loader reports.
package cn.jiguang.jgssp.parallel.interf;

public interface ADSuyiParallelCallback {
    void onSuccess();

    void onFailed(String platform, String error);
}
