/*
 * Receives express banner load results and interaction events from the ad SDK and re-posts each
 * one to the main looper as a small task object, so listener callbacks run on the UI thread. The
 * load task builds a BannerAdItem and registers this adapter as the ad's interaction listener,
 * which is how later click and show events arrive here. bannerAdItem is shared state: the load
 * task writes it, and the click and expose tasks read it. After release() the handler is null, so
 * every incoming callback is dropped.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.jiguang.jgssp.ad.ADJgBannerAd;
import cn.jiguang.jgssp.ad.listener.ADJgBannerAdListener;
import cn.jiguang.jgssp.adapter.toutiao.ad.BannerAdItem;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdapter2 extends ToutiaoAdapterBase<ADJgBannerAdListener> implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    ADJgBannerAd bannerAd;
    BannerAdItem bannerAdItem;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public BannerAdapter2(ADJgBannerAd bannerAd, String advertPosId, ADJgBannerAdListener lis) {
        super(advertPosId, lis);
        this.bannerAd = bannerAd;
    }

    @Override
    public void onError(final int code, final String msg) {
        if (null != mainHandler) {
            mainHandler.post(new BannerErrorTask(this, code, msg));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (null != mainHandler) {
            mainHandler.post(new BannerLoadTask(this, list));
        }
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (null != mainHandler) {
            mainHandler.post(new BannerClickTask(this));
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        if (null != mainHandler) {
            mainHandler.post(new BannerExposeTask(this));
        }
    }



    @Override
    public void onRenderFail(View view, String s, int i) {
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
    }

    @Override
    public void release() {
        super.release();
        bannerAd = null;
        if (null != bannerAdItem) {
            bannerAdItem.release();
            bannerAdItem = null;
        }
        if (null != mainHandler) {
            // Drops queued tasks so none of them run against the fields that release() has already
            // set to null.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

}
