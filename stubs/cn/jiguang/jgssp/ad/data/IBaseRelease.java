// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: something that can be released.
package cn.jiguang.jgssp.ad.data;

public interface IBaseRelease {
    void release();
}
