/*
 * Feed-ad counterpart of the express adapter: binding a feed ad stores it as ad info and, when its
 * interaction type is 4, attaches a download listener. Release destroys the ad and binds null. No
 * activity or dislike callback is involved.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgAdListener;
import cn.jiguang.jgssp.adapter.toutiao.callback.DownloadListener;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class FeedAdapter<T extends ADJgAdListener> extends AdapterBase {

    public FeedAdapter(String posId) {
        super(posId);
    }

    private void bindDownloadListener() {
        if (this.getAdapterAdInfo() != null && 4 == ((TTFeedAd) this.getAdapterAdInfo()).getInteractionType()) {
            ((TTFeedAd) this.getAdapterAdInfo()).setDownloadListener(new DownloadListener());
        }
    }

    public void bindFeedAd(TTFeedAd feedAd) {
        // Calls super so the call does not loop back through the override below.
        super.setAdapterAdInfo(feedAd);
        bindDownloadListener();

    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if (this.getAdapterAdInfo() != null) {
            ((TTFeedAd) this.getAdapterAdInfo()).destroy();
            // Binding null clears the stored ad; the listener helper then skips because ad info is
            // null.
            this.bindFeedAd(null);
        }
    }

    @Override
    public void setAdapterAdInfo(Object adInfo) {
        bindFeedAd((TTFeedAd) adInfo);
    }
}
