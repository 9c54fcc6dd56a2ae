/*
 * Loads template native ads, optionally through a bidding step, then renders each ad and reports
 * the rendered batch once every render reply is in. SDK load callbacks are re-posted to the main
 * looper as task objects. While a bid listener is set, results go to it and renderAds() is not
 * called from here. renderAds() wraps each ad in a NativeExpressAdItemHolder, whose render reply
 * comes back to onItemRendered(). That method moves good items from loadingAds to loadedAds and,
 * after totalCount replies, posts either the receive task or the empty-result failure.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.jgssp.ad.ADJgNativeAd;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.adapter.toutiao.ad.ExpressAdItem;
import cn.jiguang.jgssp.adapter.toutiao.bidding.AdBidder;
import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板广告加载器
 */
public class NativeExpressAdapter extends ToutiaoAdapterBase<ADJgNativeAdListener> implements TTAdNative.NativeExpressAdListener {

    private ADJgNativeAd nativeAd;
    private String platPosId;
    private int width;
    private int height;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<ADJgNativeAdInfo> loadingAds;
    List<ADJgNativeAdInfo> loadedAds;
    /**
     * Number of render replies expected before the batch is reported. It is set from
     * expressAds.size() in renderAds().
     */
    private int totalCount;
    private int loadedCount;
    List<TTNativeExpressAd> expressAds;
    /**
     * Non-null while bidding. It is volatile so that a clear made in renderAds() is seen by
     * whichever thread delivers the SDK callbacks.
     */
    volatile AdBidder bidListener;


    public NativeExpressAdapter(String platPosId, int width, int height, ADJgNativeAd nativeAd, String advertPosId, ADJgNativeAdListener lis, AdBidder bidListener) {
        super(advertPosId, lis);
        this.nativeAd = nativeAd;
        this.platPosId = platPosId;
        this.width = width;
        this.height = height;
        this.bidListener = bidListener;
    }

    @Override
    public void onError(final int code, final String msg) {
        // The bid listener is checked when the error arrives, not when the posted task runs.
        if (bidListener != null) {
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bidListener.onBidFailed(new AdError(code, msg));
                    }
                });
            }
        } else {
            if (mainHandler != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(code, msg);
                    }
                });
            }
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (null == list || list.isEmpty()) {
            if (bidListener != null) {
                if (mainHandler != null) {
                    mainHandler.post(new NativeEmptyResultTask(this));
                }
            } else {
                if (mainHandler != null) {
                    mainHandler.post(new NativeEmptyResultFailTask(this));
                }
            }
            return;
        }

        // Stored before the branch, because both the bid task and renderAds() read the ads from
        // this field.
        expressAds = list;
        if (bidListener != null) {
            if (mainHandler != null) {
                mainHandler.post(new NativeBidSuccessTask(this));
            }
        } else {
            renderAds();
        }

    }

    @Override
    public void release() {
        super.release();
        nativeAd = null;
        ADJgAdUtil.releaseList(loadedAds);
        loadedAds = null;
        ADJgAdUtil.releaseList(loadingAds);
        loadingAds = null;
        if (null != mainHandler) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }

    /**
     * 渲染
     */
    public void renderAds() {
        // Ending the bid first means later errors go to onAdFailed instead of the bid listener.
        if (bidListener != null) {
            bidListener.release();
            bidListener = null;
        }
        if (null == getAdListener() || ADJgAdUtil.isReleased(nativeAd)) {
            return;
        }
        loadingAds = new ArrayList<>();
        loadedAds = new ArrayList<>();
        totalCount = expressAds.size();


        for (int i = 0; i < expressAds.size(); i++) {
            final TTNativeExpressAd mTTAd = expressAds.get(i);
            if (null != mTTAd) {
                // The context is cast to Activity, so the native ad must have been created with an
                // Activity.
                NativeExpressAdItemHolder expressADItem = new NativeExpressAdItemHolder(this, width, height, (Activity) nativeAd.getContext(), getPlatformPosId());

                loadingAds.add(expressADItem);
                expressADItem.setAdListener(getAdListener());
                expressADItem.bindAd(mTTAd);


            }
        }

    }

    /**
     * Example: with 3 ads of which 2 render, loadedCount reaches 3 on the last reply and loadedAds
     * holds 2 items, so the receive task is posted. If none render, the empty-result failure is
     * posted instead.
     */
    final void onItemRendered(boolean isSuccess, ExpressAdItem adInfo) {
        loadedCount++;
        // Released items, and replies that arrive after release(), are counted but not kept.
        if (isSuccess && null != adInfo && !adInfo.isReleased() && null != loadedAds && null != loadingAds) {
            loadingAds.remove(adInfo);
            loadedAds.add(adInfo);
        }
        if (loadedCount >= totalCount) {
            if (null != mainHandler) {
                if (null != loadedAds && loadedAds.isEmpty()) {
                    mainHandler.post(new NativeEmptyResultFailTask(this));
                } else {
                    mainHandler.post(new NativeAdReceiveTask(this));
                }
            }
        }
    }

}
