// The JG SSP adapters: the base of their ad infos: ready while the platform's ad object is there, shown once, clicks
// on the container or action do nothing, a close click tells the listener.
package cn.jiguang.jgssp.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;

public class AdInfoBase<T extends ADJgAdListener, E> extends ADJgBaseAdInfo<T, E> {
    private boolean shown;

    public AdInfoBase(String platform, String platformPosId) {
        super(platform, platformPosId, 0);
    }

    public boolean hasExpired() {
        return getAdapterAdInfo() == null;
    }

    public boolean isReady() {
        return getAdapterAdInfo() != null;
    }

    public boolean hasShown() {
        return shown;
    }

    /** Whether the ad may show in target now (loaded, not released, not shown yet); from then it counts as shown. */
    protected boolean show(Object target) {
        if (target == null || isReleased() || getAdapterAdInfo() == null || shown) {
            return false;
        }
        shown = true;
        return true;
    }

    @Override
    public void onAdContainerClick(View view) {
    }

    @Override
    public void onActionClick(ViewGroup container, View actionView) {
    }

    @Override
    public void onCloseClick(View closeView) {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void releaseAdapter() {
    }
}
