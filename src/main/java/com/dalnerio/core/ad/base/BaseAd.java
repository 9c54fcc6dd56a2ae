// The app's own ad library: the base of a loaded ad: its config and material, shown/released state,
// availability (not released, not expired) and bidding; it tells its listener
// (com.dalnerio.ad.base.BaseAdListener) of exposure, click, close and failure.
package com.dalnerio.core.ad.base;

import com.dalnerio.ad.base.BaseAdListener;
import com.dalnerio.ad.base.IBidding;
import com.dalnerio.ad.bean.RFMaterialInfo;
import com.dalnerio.ad.error.DalneRioError;
import com.dalnerio.core.config.AdConfig;
import com.dalnerio.core.data.AdData;

/**
 * Availability checks, notifications and bidding all read the same adData, so none of them has a
 * real answer until bindAdData has run.
 */
public class BaseAd implements IBidding {
    private final AdConfig config;
    private AdData adData;
    private BaseAdListener listener;
    private boolean shown;
    private boolean released;
    /**
     * Set by bindAdData and used as the start of the expiry window.
     */
    private long bindTime;
    /**
     * -1 means no win is recorded; sendWinNotice stores the price and sendLossNotice puts it back
     * to -1.
     */
    private int winPrice = -1;

    public BaseAd(AdConfig config) {
        this.config = config;
    }

    protected void bindAdData(AdData adData) {
        this.adData = adData;
        this.bindTime = System.currentTimeMillis();
    }

    public void setAdListener(BaseAdListener listener) {
        this.listener = listener;
    }

    public boolean hasShow() {
        return shown;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * The ad data's expiry wins when it is above 0, else the config's, else 0, and 0 means the ad
     * never expires; with 30 seconds and a bind at time t, the ad is expired from t + 30000 ms on.
     */
    public boolean isExpired() {
        long seconds = adData != null && adData.getExpireSeconds() > 0 ? adData.getExpireSeconds()
                : config != null ? config.getExpireSeconds() : 0;
        return seconds > 0 && System.currentTimeMillis() - bindTime >= seconds * 1000L;
    }

    /** Whether the ad can be shown; tells the listener why not when it cannot. */
    public boolean isAvailable() {
        // The checks run in a fixed order (released, no data, expired), and the first that fails
        // reports its own code; release() clears the listener, so the -3012 report reaches no one.
        if (released) {
            notifyAdFailed(-3012, "ad released");
            return false;
        }
        if (adData == null) {
            notifyAdFailed(-3013, "no ad data");
            return false;
        }
        if (isExpired()) {
            notifyAdFailed(-3014, "ad expired");
            return false;
        }
        return true;
    }

    public RFMaterialInfo getMaterialInfo() {
        return new RFMaterialInfo(adData);
    }

    @SuppressWarnings("unchecked")
    public void notifyAdExpose() {
        // The flag is set before the listener check, so hasShow turns true even when no listener
        // is set.
        shown = true;
        if (listener != null) {
            listener.onAdExpose(this);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyAdClick() {
        if (listener != null) {
            listener.onAdClick(this);
        }
    }

    public void notifyAdFailed(int code, String message) {
        if (listener != null) {
            listener.onAdFailed(new DalneRioError(code, message));
        }
    }

    @Override
    public int getBidPrice() {
        // This is 0 until ad data is bound.
        return adData != null ? adData.getBidPrice() : 0;
    }

    @Override
    public void sendWinNotice(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotice(int price, int reason) {
        winPrice = -1;
    }

    /**
     * The listener is dropped so that later notifications go nowhere; adData is kept.
     */
    public void release() {
        released = true;
        listener = null;
    }
}
