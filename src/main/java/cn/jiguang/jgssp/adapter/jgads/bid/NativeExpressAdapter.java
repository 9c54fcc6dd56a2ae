/*
 * Bridges a list of platform native express ads into the app's native listener, with an optional
 * bid mode chosen by whether a bid callback was passed. onAdReceive wraps each non-null platform
 * ad in a NativeAdData kept in adInfos. It then either reports the first ad's price to the bid
 * callback or hands the whole list to the listener. Click, expose and close events map the
 * platform ad back to its wrapper in adInfos before notifying. Render failures are posted to a
 * main-thread Handler and delivered by NativeExpressRenderFailRunnable, which reads adInfos
 * directly. release frees the wrappers and cancels any such pending posts.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import android.os.Handler;
import android.os.Looper;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;
import cn.jiguang.jgssp.adapter.jgads.data.NativeAdData;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.dalnerio.ad.bean.NativeExpressAdInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.ad.listener.NativeExpressAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdapter extends BaseAdapter<ADJgNativeAdListener> implements NativeExpressAdListener {
    private String posId;
    /**
     * Bound to the main looper so render-failure runnables posted here run on the main thread;
     * nulled on release.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ADSuyiBidAdapterCallback bidCallback;
    /**
     * Package-private so NativeExpressRenderFailRunnable can read it; null before any receive and
     * after release.
     */
    List<ADJgNativeAdInfo> adInfos;

    public NativeExpressAdapter(String posId, String platformPosId, ADJgNativeAdListener adListener, ADSuyiBidAdapterCallback bidCallback) {
        super(platformPosId, adListener);
        this.posId = posId;
        this.bidCallback = bidCallback;
    }

    @Override
    public void onAdReceive(List<NativeExpressAdInfo> adInfoList) {
        if (adInfoList == null || adInfoList.isEmpty()) {
            if (bidCallback != null) {
                bidCallback.onFailed(getPlatformPosId(), "jgads", new ADJgError(-20110, "返回的广告数据为空").toString());
            } else {
                onAdFailed(-20110, "返回的广告数据为空");
            }
            return;
        }

        // Without a listener nothing is wrapped, and the bid callback is not told either.
        if (getAdListener() == null) {
            return;
        }

        adInfos = new ArrayList<>();
        // Null entries are skipped, so adInfos may be shorter than the input: three ads with one
        // null give two wrappers.
        for (int i = 0; i < adInfoList.size(); i++) {
            NativeExpressAdInfo info = adInfoList.get(i);
            if (info == null) {
                continue;
            }
            NativeAdData nativeAdData = new NativeAdData(posId, getPlatformPosId());
            nativeAdData.setAdapterAdInfo(info);
            // Each wrapper gets the same listener, so it can report its own events.
            nativeAdData.setAdListener(getAdListener());
            adInfos.add(nativeAdData);
        }

        if (bidCallback != null) {
            // The bid price comes only from the first ad of the received list, even when several
            // arrive. A price above zero yields a success response; otherwise -20119 is reported.
            if (adInfoList.get(0).getBidPrice() > 0) {
                JgBidResponse response = new JgBidResponse(adInfoList.get(0), adInfoList.get(0).getBidPrice(), getPlatformPosId());
                bidCallback.onSuccess(response);
            } else {
                bidCallback.onFailed(getPlatformPosId(), "jgads",
                        new ADJgError(-20119, "当前平台广告位没有竞价权限").toString());
            }
        } else {
            notifyReceived();
        }
    }

    @Override
    public void onAdClick(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyClicked((NativeExpressAdInfo) adInfo);
    }

    @Override
    public void onAdExpose(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyExposed((NativeExpressAdInfo) adInfo);
    }

    @Override
    public void onAdClose(com.dalnerio.core.ad.base.BaseAd adInfo) {
        notifyClosed((NativeExpressAdInfo) adInfo);
    }

    @Override
    public void onRenderFailed(NativeExpressAdInfo adInfo, DalneRioError error) {
        if (handler != null) {
            // Once release has nulled the handler, later render failures are dropped.
            handler.post(new NativeExpressRenderFailRunnable(this, adInfo, error));
        }
    }

    @Override
    public void onAdFailed(DalneRioError error) {
        // There is no rendered flag here, so while a bid callback exists it receives every
        // failure.
        if (bidCallback != null) {
            bidCallback.onFailed(getPlatformPosId(), "jgads", (error != null ? new ADJgError(error.getCode(), error.getError()): new ADJgError(-20110, "返回的广告数据为空")).toString());
        } else if (error != null) {
            onAdFailed(error.getCode(), error.getError());
        }
    }

    public void notifyReceived() {
        if (getAdListener() == null) {
            return;
        }
        getAdListener().onAdReceive(adInfos);
    }

    public void notifyClicked(NativeExpressAdInfo adInfo) {
        if (getAdListener() == null) {
            return;
        }

        // A null lookup result, such as an ad with no wrapper, sends no click.
        ADJgNativeAdInfo jgAdInfo = ADJgAdUtil.getAdInfoWithAdapterAdInfo(adInfos, adInfo);
        if (jgAdInfo != null) {
            getAdListener().onAdClick(jgAdInfo);
        }
    }

    public void notifyExposed(NativeExpressAdInfo adInfo) {
        if (getAdListener() == null) {
            return;
        }

        ADJgNativeAdInfo jgAdInfo = ADJgAdUtil.getAdInfoWithAdapterAdInfo(adInfos, adInfo);
        if (jgAdInfo != null) {
            getAdListener().onAdExpose(jgAdInfo);
        }
    }

    public void notifyClosed(NativeExpressAdInfo adInfo) {
        if (getAdListener() == null) {
            return;
        }

        ADJgNativeAdInfo jgAdInfo = ADJgAdUtil.getAdInfoWithAdapterAdInfo(adInfos, adInfo);
        if (jgAdInfo != null) {
            getAdListener().onAdClose(jgAdInfo);
        }
    }

    @Override
    public void release() {
        super.release();
        ADJgAdUtil.releaseList(adInfos);
        adInfos = null;
        if (handler != null) {
            // Removes queued render-failure runnables so none runs after the wrappers are
            // released.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
