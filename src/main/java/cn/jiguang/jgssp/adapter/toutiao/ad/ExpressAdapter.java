/*
 * Holds an express ad object as the adapter's ad info and attaches listeners each time one is
 * bound: a download listener when its interaction type is 4, and a dislike callback tied to the
 * stored activity. Every path that sets ad info runs through bindExpressAd, and release destroys
 * the ad and then binds null.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import android.app.Activity;

import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.adapter.toutiao.callback.DownloadListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ExpressAdapter<T extends ADJgAdListener> extends AdapterBase {
    /**
     * Cleared on release; bindDislikeCallback registers nothing while it is null.
     */
    private Activity activity;

    public ExpressAdapter(Activity activity, String posId) {
        super(posId);
        this.activity = activity;
    }

    private void bindDownloadListener() {
        // Only interaction type 4 gets a download listener; any other type is left as is.
        if (this.getAdapterAdInfo() != null && 4 == ((TTNativeExpressAd) this.getAdapterAdInfo()).getInteractionType()) {
            ((TTNativeExpressAd) this.getAdapterAdInfo()).setDownloadListener(new DownloadListener());
        }
    }

    public void bindExpressAd(TTNativeExpressAd expressAd) {
        // Calls super directly because the overridden setAdapterAdInfo calls back into this method
        // and would recurse.
        super.setAdapterAdInfo(expressAd);
        bindDownloadListener();
        bindDislikeCallback(activity);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Both helpers check for ad info, so the null rebind below registers nothing.
        activity = null;
        if (this.getAdapterAdInfo() != null) {
            ((TTNativeExpressAd) this.getAdapterAdInfo()).destroy();
            this.bindExpressAd(null);
        }
    }

    @Override
    public void setAdapterAdInfo(Object adInfo) {
        // The cast throws ClassCastException for a non-express object; null passes through and
        // unbinds the ad.
        bindExpressAd((TTNativeExpressAd) adInfo);
    }

    private void bindDislikeCallback(Activity activity) {
        if (activity != null && this.getAdapterAdInfo() != null) {
            ((TTNativeExpressAd) this.getAdapterAdInfo()).setDislikeCallback(activity, new DislikeListener(this));
        }
    }


}
