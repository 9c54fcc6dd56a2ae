/*
 * Native ad object that holds a platform's own ad object and turns adapter events into listener
 * calls. The call methods forward expose, click, close and render failures to the listener from
 * getAdListener, and video events to the listener given through setVideoListener; each one does
 * nothing when its listener is null. setEcpm, setPosId and setPosName fill the bid fields, and
 * setBidCallback reports them through a response whose win and loss notices both end in
 * adapterBiddingResult, which is empty here and left to subclasses.
 */
package cn.jiguang.jgssp.ad.adapter.bean;

import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.jgssp.internal.util.PriceUtil;
import cn.jiguang.jgssp.ad.adapter.listener.ADNativeListener;
import cn.jiguang.jgssp.ad.data.ADJgBaseAdInfo;
import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.ad.listener.ADJgNativeVideoListener;
import cn.jiguang.jgssp.bid.ADSuyiBidAdapterCallback;
import cn.jiguang.jgssp.bid.ADSuyiBidNotice;
import cn.jiguang.jgssp.bid.ADSuyiBidResponsed;

import java.util.ArrayList;

public class ADBaseNativeInfo<T> extends ADJgBaseAdInfo<ADNativeListener, T>
        implements ADJgNativeAdInfo {

    /**
     * The platform's ad object, fixed at construction and returned unchanged by getAdInfo.
     */
    private T adInfo;
    private ADJgNativeVideoListener videoListener;

    /**
     * Price stored by setEcpm after PriceUtil.toYuan; stays 0 until setEcpm is called, so a bid
     * response built earlier reports 0.
     */
    private double ecpm = 0;
    private String posId;
    private String platform;

    public ADBaseNativeInfo(T adInfo) {
        this.adInfo = adInfo;
    }

    public void callExpose() {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    public void callClick() {
        if (getAdListener()!= null) {
            getAdListener().onAdClick(this);
        }
    }

    public void callClose() {
        if (getAdListener()!= null) {
            getAdListener().onAdClose(this);
        }
    }

    public void callRenderFailed(int errorCode, String msg) {
        if (getAdListener() != null) {
            getAdListener().onRenderFailed(this, errorCode, msg);
        }
    }

    /**
     * Wraps code and message in an ADJgError before passing them to the video listener.
     */
    public void callVideoError(int code, String msg) {
        if (videoListener!= null) {
            videoListener.onVideoError(this, new ADJgError(code, msg));
        }
    }

    public void callVideoStart() {

        if (videoListener!= null) {
            videoListener.onVideoStart(this);
        }

    }

    public void callVideoPause() {
        if (videoListener!= null) {
            videoListener.onVideoPause(this);
        }

    }

    public void callVideoFinish() {
        if (videoListener!= null) {
            videoListener.onVideoComplete(this);
        }

    }

    public void callVideoLoad() {
        if (videoListener!= null) {
            videoListener.onVideoLoad(this);
        }
    }

    public T getAdInfo() {
        return adInfo;
    }

    @Override
    public void onAdContainerClick(View clickView) {

    }

    @Override
    public void onCloseClick(View view) {

    }

    @Override
    public void onActionClick(ViewGroup container, View actionView) {

    }

    @Override
    public void releaseAdapter() {

    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    /**
     * Stores the listener that every callVideo method uses; passing null turns those calls into
     * no-ops.
     */
    @Override
    public void setVideoListener(ADJgNativeVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Calls onSuccess at once, so the callback must be non-null. The response reads ecpm, posId
     * and platform each time its getters run, so values set after this call are the ones the
     * caller sees; the token is always an empty string.
     */
    public void setBidCallback(final ADSuyiBidAdapterCallback adSuyiBidAdapterCallback) {
        adSuyiBidAdapterCallback.onSuccess(new ADSuyiBidResponsed() {
            @Override
            public double getCPM() {
                return ecpm;
            }

            @Override
            public String getToken() {
                return "";
            }

            @Override
            public String getPlatformPosId() {
                return posId;
            }

            @Override
            public String getPlatform() {
                return platform;
            }

            @Override
            public ADSuyiBidNotice getNotice() {
                // A new notice is built on each getNotice call. A win passes the fixed code 10009
                // into the lossReason slot of adapterBiddingResult, so an override sees 10009 for
                // a win and the given reason for a loss, with the same price list in both cases.
                return new ADSuyiBidNotice() {
                    @Override
                    public void sendWinNotice(ArrayList<Double> secondaryPriceList) {
                        adapterBiddingResult(10009, secondaryPriceList);
                    }

                    @Override
                    public void sendLossNotice(int lossReason, ArrayList<Double> secondaryPriceList) {
                        adapterBiddingResult(lossReason, secondaryPriceList);
                    }
                };
            }
        });
    }


    /**
     * Takes the platform's integer price, converts it with PriceUtil.toYuan, and stores the result
     * both here for the bid response and in the base class through setBidECPMYuan.
     */
    public void setEcpm(int paramInt) {
        ecpm = PriceUtil.toYuan(paramInt);
        this.setBidECPMYuan(ecpm);
    }

    public void adapterBiddingResult(int lossReason, ArrayList<Double> secondaryPriceList) {

    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    /**
     * Sets the value that the bid response returns from getPlatform.
     */
    public void setPosName(String platform) {
        this.platform = platform;
    }

}
