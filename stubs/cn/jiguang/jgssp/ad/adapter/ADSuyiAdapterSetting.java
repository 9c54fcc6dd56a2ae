// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: the settings the host passes on to an adapter.
package cn.jiguang.jgssp.ad.adapter;

public interface ADSuyiAdapterSetting {
    void setPersonalizedAdEnabled(boolean enable);
}
