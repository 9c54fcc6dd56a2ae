// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: an adapter's parallel-load type (0 serial, 1 parallel).
package cn.jiguang.jgssp.parallel.interf;

public interface ADSuyiParallelType {
    int getParallelType();
}
