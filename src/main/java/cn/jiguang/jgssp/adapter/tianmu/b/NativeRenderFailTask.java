/*
 * Runnable that passes a Tianmu native render failure to the adapter's listener as onRenderFailed,
 * after mapping the Tianmu NativeAdInfo to an ADJgNativeAdInfo through the adapter's bidCallback.
 */
package cn.jiguang.jgssp.adapter.tianmu.b;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.tianmu.ad.bean.NativeAdInfo;
import com.tianmu.ad.error.TianmuError;

class NativeRenderFailTask implements Runnable {

    final NativeAdInfo adInfo;
    final TianmuError error;
    final TianmuNativeAdapter adapter;

    NativeRenderFailTask(TianmuNativeAdapter adapter, NativeAdInfo adInfo, TianmuError error) {
        this.adapter = adapter;
        this.adInfo = adInfo;
        this.error = error;
    }

    @Override
    public void run() {
        // Does nothing unless the listener, bidCallback and ad info are all present.
        if (adapter.getAdListener() != null && adapter.bidCallback != null && adInfo != null) {
            ADJgNativeAdInfo adInfo_ = ADJgAdUtil.getAdInfoWithAdapterAdInfo(adapter.bidCallback, adInfo);
            // The Tianmu code and message are copied unchanged into the ADJgError; a null lookup
            // result or error drops the event.
            if (adInfo_ != null && error != null) {
                adapter.getAdListener().onRenderFailed(adInfo_, new ADJgError(error.getCode(), error.getError()));
            }
        }
    }
}
