/*
 * Shared base for ad adapter loaders, which drives one platform request through one of three
 * paths: a plain load, bidding (init then bid) or a parallel preload (parallelLoad). The path is
 * known only by which callback is non-null, bidCallback or parallelCallback. callSuccess and
 * callFailed route results by checking bid first, then parallel, then the wrapped listener.
 * Subclasses supply the hooks: the listener setup methods, requestAd, createInfo and
 * notifyReceive. In bid and parallel modes a later loadAd does not request again; it only delivers
 * the already-loaded ad through notifyReceive.
 */
package cn.jiguang.jgssp.ad.adapter.loader;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.jgssp.internal.util.PriceUtil;
import cn.jiguang.jgssp.ad.ADSuyiAd;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterLoader;
import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterParams;
import cn.jiguang.jgssp.ad.adapter.bean.ADBaseInfo;
import cn.jiguang.jgssp.ad.adapter.bean.ADExtraData;
import cn.jiguang.jgssp.ad.adapter.listener.ADBaseListener;
import cn.jiguang.jgssp.ad.data.ADSuyiPlatformPosId;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidNotice;
import cn.jiguang.jgssp.bid.ADSuyiBidParams;
import cn.jiguang.jgssp.bid.ADSuyiBidResponsed;
import cn.jiguang.jgssp.bid.manager.ADSuyiBidManager;
import cn.jiguang.jgssp.parallel.interf.ADSuyiParallelCallback;
import cn.jiguang.jgssp.parallel.interf.ADSuyiPreLoadParams;
import cn.jiguang.jgssp.parallel.interf.ParallelAdLoadController;

import java.util.ArrayList;

public class ADBaseLoader<R extends ADSuyiAd, T extends ADJgAdListener, SB extends ADBaseListener, G extends ADBaseInfo> implements ADSuyiAdapterLoader<R, T>, ADSuyiBidManager, ParallelAdLoadController {

    protected R suyiAd;
    protected SB adListener;
    protected G adInfo;
    protected ADSuyiAdapterParams adapterParams;
    protected ADSuyiBidAdapterCallback bidCallback;
    protected double bidEcpm;
    protected ADSuyiParallelCallback parallelCallback;

    protected void updateBidEcpm(int ecpm) {
        // The price is converted to yuan by PriceUtil and copied into adInfo, if one exists, so
        // the loader and the info report the same price.
        this.bidEcpm = PriceUtil.toYuan(ecpm);
        if (adInfo != null) {
            adInfo.setBidECPMYuan(this.bidEcpm);
        }
    }

    protected void createInfo() {
    }

    public void adapterBiddingResult(int adLossResult, ArrayList<Double> lossPrices) {
    }

    protected void setupListener(T adListener) {
    }

    public void adapterLoadAd(Context context, String platformPosId, ADExtraData adExtraData) {
    }

    public void adapterRelease() {
    }

    protected final boolean isParallel() {
        return parallelCallback != null;
    }

    protected void setupInitListener(T adListener) {

    }

    protected void requestAd() {

    }

    protected void setupParallelListener(T adListener) {

    }

    protected void notifyReceive() {

    }

    @Override
    public final void bid(ADSuyiBidAdapterCallback callback) {
        this.bidCallback = callback;
        // Storing the callback before requestAd makes isBid true, so this request's result goes to
        // the bid callback.
        requestAd();
    }

    public boolean isExpired() {
        return false;
    }

    public final void callClick() {
        if (adListener != null) {
            adListener.onAdClick(adInfo);
        }
    }

    public final void callClose() {
        if (adListener != null) {
            adListener.onAdClose(adInfo);
        }
    }

    public final void callExpose() {
        if (adListener != null) {
            adListener.onAdExpose(adInfo);
        }
    }

    public void callFailed(int errorCode, String errorMsg) {
        // Bid is checked before parallel, so a loader with both callbacks reports only to the bid
        // callback. In those two modes the error is sent as the ADJgError string; only the plain
        // path keeps code and message apart.
        if (isBid()) {
            bidCallback.onFailed(getPosId(), getPosName(), new ADJgError(errorCode, errorMsg).toString());
            return;
        }

        if (isParallel()) {
            parallelCallback.onFailed(getPosName(), new ADJgError(errorCode, errorMsg).toString());
            return;
        }

        if (adListener != null) {
            adListener.onAdFailed(errorCode, errorMsg);
        }
    }

    public final void callSuccess() {
        callSuccess(0);
    }

    /**
     * 将出价结果回传给竞价回调
     */
    protected final void callBidSuccess() {
        // Reached only after isBid is checked, so bidCallback is set. getCPM reads bidEcpm each
        // time it is called rather than capturing it now, and the token is always empty.
        bidCallback.onSuccess(new ADSuyiBidResponsed() {
            @Override
            public double getCPM() {
                return bidEcpm;
            }

            @Override
            public String getToken() {
                return "";
            }

            @Override
            public ADSuyiBidNotice getNotice() {
                return new ADSuyiBidNotice() {
                    /**
                     * 竞价成功
                     */
                    @Override
                    public void sendWinNotice(ArrayList<Double> prices) {
                        // A win reaches the same hook as a loss, with 10009 in the result slot.
                        adapterBiddingResult(10009, prices);
                    }

                    /**
                     * 竞价失败
                     */
                    @Override
                    public void sendLossNotice(int lossReason, ArrayList<Double> prices) {
                        adapterBiddingResult(lossReason, prices);
                    }
                };
            }

            @Override
            public String getPlatform() {
                return getPosName();
            }

            @Override
            public String getPlatformPosId() {
                return getPosId();
            }
        });
    }

    public final R getADSSPAd() {
        return suyiAd;
    }

    public final SB getAdListener() {
        return adListener;
    }

    private String posId;

    public final String getPosId() {
        // Lazily cached: the first call with params present reads the platform position id, and
        // later calls return the cached value even after release clears adapterParams.
        if (TextUtils.isEmpty(posId)
                && adapterParams != null
                && adapterParams.getPlatformPosId() != null) {
            posId = adapterParams.getPlatformPosId().getPlatformPosId();
        }
        return posId;
    }

    private String posName;

    public final String getPosName() {
        if (TextUtils.isEmpty(posName)
                && adapterParams != null
                && adapterParams.getPlatform() != null) {
            posName = adapterParams.getPlatform().getPlatform();
        }
        return posName;
    }

    @Override
    public final void init(ADSuyiPlatformPosId platformPosId, String unionSdkVersion, ADSuyiBidParams suyiBidParams) {
        // init only prepares state; bid starts the request. The casts are unchecked, so a wrong ad
        // or listener type fails only later, where a subclass uses it.
        suyiAd = (R) suyiBidParams.getSuyiAd();
        adapterParams = suyiBidParams.getAdapterParams();
        setupInitListener((T) suyiBidParams.getListener());
    }

    public final boolean isBid() {
        return bidCallback != null;
    }

    @Override
    public final void loadAd(R suyiAd, ADSuyiAdapterParams adapterParams, T adJgListener) {
        this.suyiAd = suyiAd;
        this.adapterParams = adapterParams;

        // Bid and parallel loaders have already requested; here they only deliver the stored
        // result, keeping the listener built in init or parallelLoad.
        if (isBid() || isParallel()) {
            notifyReceive();
            return;
        }

        setupListener(adJgListener);
        requestAd();
    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public final void parallelLoad(ADSuyiPreLoadParams suyiParallelParams, String unionSdkVersion, ADSuyiParallelCallback adSuyiParallelCallback) {
        suyiAd = (R) suyiParallelParams.getSuyiAd();
        adapterParams = suyiParallelParams.getAdapterParams();
        parallelCallback = adSuyiParallelCallback;
        // The callback is set before the listener and the request, so the result goes to
        // parallelCallback.
        setupParallelListener((T) suyiParallelParams.getListener());
        requestAd();
    }

    @Override
    public void release() {
        // Clearing both callbacks makes later routing fall to the plain path; suyiAd and adInfo
        // are kept.
        bidCallback = null;
        parallelCallback = null;
        this.adapterParams = null;
        this.adListener = null;
    }

    public final void callSuccess(int ecpm) {
        // createInfo runs first on every path, so adInfo exists before the bid price is set on it
        // and before notifyReceive reads it.
        createInfo();
        if (isBid()) {
            updateBidEcpm(ecpm);
            callBidSuccess();
            return;
        }

        if (isParallel()) {
            parallelCallback.onSuccess();
            return;
        }
        notifyReceive();
    }
}
