/*
 * Turns the Toutiao express-ad load callbacks into splash ad events, and posts every result to the
 * main thread through one Handler. A load error goes to the bid listener when one is set, and
 * otherwise to onAdFailed. A non-empty result keeps its first ad and posts a success task, while
 * an empty result posts an empty-result task. showSplash drops the bid listener before it posts
 * the show task, and release clears the container, item, pending tasks and ad.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;
import cn.jiguang.jgssp.ad.widget.ADSuyiSplashAdContainer;
import cn.jiguang.jgssp.adapter.toutiao.ad.SplashAdItem;
import cn.jiguang.jgssp.adapter.toutiao.bidding.AdBidder;
import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 开屏适配器
 */
public class SplashAdapter extends ToutiaoAdapterBase<ADJgSplashAdListener> implements TTAdNative.NativeExpressAdListener {
    private Context context;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    ADSuyiSplashAdContainer container;
    TTNativeExpressAd expressAd;
    SplashAdItem splashAdItem;
    /**
     * While this is non-null, load errors go to the bidder instead of onAdFailed; showSplash
     * releases it and sets it to null.
     */
    volatile AdBidder bidListener;

    public SplashAdapter(Context context, ADSuyiSplashAdContainer container, String platformPosId, ADJgSplashAdListener listener, AdBidder bidListener) {
        super(platformPosId, listener);
        this.context = context;
        this.container = container;
        this.bidListener = bidListener;
    }

    @Override
    public void onError(final int code, final String msg) {
        // mainHandler is null after release, so errors that arrive later are dropped.
        if (null != mainHandler) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (bidListener != null) {
                        bidListener.onBidFailed(new AdError(code, msg));
                    } else {
                        onAdFailed(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (null == list || list.isEmpty()) {
            if (null != mainHandler) {
                mainHandler.post(new SplashEmptyResultTask(this));
            }
            return;
        }
        // Only the first returned ad is kept; any others are ignored.
        expressAd = list.get(0);

        if (null != mainHandler) {
            mainHandler.post(new SplashLoadSuccessTask(this));
        }

    }

    @Override
    public void release() {
        super.release();
        container = null;
        if (splashAdItem != null) {
            splashAdItem.release();
            splashAdItem = null;
        }
        if (null != mainHandler) {
            // A null token removes every pending task, so no queued success, empty or show task
            // runs after release.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (null != expressAd) {
            expressAd = null;
        }
    }

    /**
     * 设置不喜欢点击操作
     */
    final void setDislikeListener() {
        // The dislike callback needs an Activity, so with any other context nothing is registered.
        if (null != context && context instanceof Activity && null != expressAd) {
            expressAd.setDislikeCallback((Activity) context, new SplashDislikeCallback(this));

        }
    }

    public void showSplash() {
        // Clearing the bidder first means later errors reach onAdFailed.
        if (bidListener != null) {
            bidListener.release();
            bidListener = null;
        }
        if (null != mainHandler) {
            mainHandler.post(new SplashShowTask(this));
        }
    }
}
