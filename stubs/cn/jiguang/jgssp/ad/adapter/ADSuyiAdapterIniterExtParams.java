// Stand-in for the JG SSP (cn.jiguang.jgssp) ad SDK: extra parameters of an adapter's initialization.
package cn.jiguang.jgssp.ad.adapter;

public class ADSuyiAdapterIniterExtParams {
    private final boolean personalizedAdEnabled;

    public ADSuyiAdapterIniterExtParams(boolean personalizedAdEnabled) {
        this.personalizedAdEnabled = personalizedAdEnabled;
    }

    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }
}
