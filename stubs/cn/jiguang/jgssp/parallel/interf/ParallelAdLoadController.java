// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: a loader that can load in parallel.
package cn.jiguang.jgssp.parallel.interf;

public interface ParallelAdLoadController {
    void parallelLoad(ADSuyiPreLoadParams params, String unionSdkVersion, ADSuyiParallelCallback callback);
}
