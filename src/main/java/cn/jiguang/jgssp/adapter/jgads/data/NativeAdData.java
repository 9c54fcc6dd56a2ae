// The JG SSP jgads adapter: a template native ad.
package cn.jiguang.jgssp.adapter.jgads.data;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgNativeExpressAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.ad.listener.ADJgNativeVideoListener;
import cn.jiguang.jgssp.adapter.AdInfoBase;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.dalnerio.ad.bean.NativeExpressAdInfo;

/**
 * Unlike BannerAdData, render here does not go through show(), so it can run more than once and
 * never marks the ad as shown.
 */
public class NativeAdData extends AdInfoBase<ADJgNativeAdListener, NativeExpressAdInfo> implements ADJgNativeExpressAdInfo {
    /**
     * The app-side ad position id, kept beside the platform's own id that goes to the base class.
     */
    private final String posId;

    public NativeAdData(String posId, String platformPosId) {
        super("jgads", platformPosId);
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    /**
     * Always reported as a template ad that is not a video, so setVideoListener has nothing to
     * hook and ignores its argument.
     */
    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void setVideoListener(ADJgNativeVideoListener videoListener) {
    }

    @Override
    public void render(ViewGroup containerView) {
        // With no loaded ad or no container, render returns without telling the listener anything.
        if (getAdapterAdInfo() == null || containerView == null) {
            return;
        }
        ADJgViewUtil.addAdViewToAdContainer(containerView, getAdapterAdInfo().getAdView());
        getAdapterAdInfo().render();
    }

    @Override
    public View getNativeExpressAdView(ViewGroup rootView) {
        // Hands back the platform ad's view without adding it anywhere; rootView is not read, and
        // the result is null before a load.
        return getAdapterAdInfo() != null ? getAdapterAdInfo().getAdView() : null;
    }

    @Override
    public void releaseAdapter() {
        // Release is skipped when nothing was loaded; the reference stays held.
        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().release();
        }
    }
}
