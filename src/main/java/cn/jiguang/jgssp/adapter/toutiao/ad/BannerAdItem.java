/*
 * Wraps a loaded express ad as a banner that can be placed into a container once. It always
 * reports ready and never expired, so only release state, missing ad data or a prior show can stop
 * it. Close clicks are forwarded as tasks posted to a main-looper handler; releasing the item
 * drops pending posts and the handler, so later close clicks do nothing.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgBannerAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerAdItem extends ExpressAdapter<ADJgBannerAdListener> implements ADJgBannerAdInfo {

    /**
     * Set by showBanner and never reset, so a second showBanner call returns early.
     */
    private boolean shown;

    /**
     * Bound to the main looper so posted close tasks run on the UI thread whatever thread the
     * click arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public BannerAdItem(Activity activity, String posId) {
        super(activity, posId);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public void onCloseClick(View view) {
        // The handler is null after releaseAdapter, so a close click then posts nothing.
        if (handler != null) {
            handler.post(new BannerCloseTask(this));
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if (handler != null) {
            // A null token removes every pending callback and message, including close tasks not
            // yet run.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void showBanner(ViewGroup viewGroup) {
        // Any failed condition returns without touching the container; isReady and hasExpired are
        // constants here, so only the other checks can stop it.
        if (viewGroup == null || this.isReleased() || !this.isReady() || this.getAdapterAdInfo() == null || this.hasShown() || this.hasExpired()) {
            return;
        }
        shown = true;
        // Drops whatever the container held before the ad view is added.
        viewGroup.removeAllViews();
        ADJgViewUtil.addAdViewToAdContainer(viewGroup, ((TTNativeExpressAd) this.getAdapterAdInfo()).getExpressAdView());
        ((TTNativeExpressAd) this.getAdapterAdInfo()).render();
    }
}
