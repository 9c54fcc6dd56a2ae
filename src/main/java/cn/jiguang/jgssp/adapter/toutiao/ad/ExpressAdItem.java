// The JG SSP toutiao (Pangle) adapter: a template native ad; it renders the platform's view and reports its
// show and click.
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.ad.data.ADJgNativeExpressAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgNativeVideoListener;
import cn.jiguang.jgssp.util.ADJgViewUtil;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public abstract class ExpressAdItem extends ExpressAdapter implements ADJgNativeExpressAdInfo, TTNativeExpressAd.ExpressAdInteractionListener {
    boolean exposed;
    private final int width;
    private final int height;
    /**
     * Posts exposure reports to the main thread whichever thread calls onAdShow; set to null on
     * release so later show callbacks are dropped.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ExpressAdItem(int width, int height, Activity activity, String platformPosId) {
        super(activity, platformPosId);
        this.width = width;
        this.height = height;
    }

    /**
     * bindExpressAd stores the ad first; this object is set as the interaction listener before
     * render() so render and click events reach it. A null ad is stored with nothing rendered.
     */
    public void bindAd(TTNativeExpressAd ad) {
        bindExpressAd(ad);
        if (ad != null) {
            ad.setExpressInteractionListener(this);
            ad.render();
        }
    }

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
        // Adds the platform's view to the container without going through show(), so there is no
        // once-only guard here.
        View view = getNativeExpressAdView(containerView);
        ADJgViewUtil.addAdViewToAdContainer(containerView, view);
    }

    @Override
    public View getNativeExpressAdView(ViewGroup rootView) {
        // The held object is cast to TTNativeExpressAd, which is what bindAd stores.
        return getAdapterAdInfo() != null ? ((TTNativeExpressAd) getAdapterAdInfo()).getExpressAdView() : null;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Clicks go straight to the app's listener on the calling thread, while show events are
        // posted to the handler.
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        // After releaseAdapter the handler is null, so a show arriving after release is not
        // reported.
        if (handler != null) {
            handler.post(new NativeExposeTask(this));
        }
    }

    @Override
    public void releaseAdapter() {
        // The base releases first, then queued tasks are removed so none reach the listener after
        // release.
        super.releaseAdapter();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
