/*
 * Delivers one native express render failure to the adapter's listener after NativeExpressAdapter
 * posts it to the main thread. When run, it looks up the wrapper for the failed platform ad in the
 * adapter's adInfos. It then reports the platform error converted to an ADJgError with the same
 * code and message.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.ad.data.ADJgNativeAdInfo;
import cn.jiguang.jgssp.ad.error.ADJgError;
import cn.jiguang.jgssp.util.ADJgAdUtil;

import com.dalnerio.ad.bean.NativeExpressAdInfo;
import com.dalnerio.ad.error.DalneRioError;

/**
 * @description: 渲染回调在 sdk 内部，需要转回主线程
 */
class NativeExpressRenderFailRunnable implements Runnable {

    NativeExpressRenderFailRunnable(NativeExpressAdapter adapter, NativeExpressAdInfo adInfo, DalneRioError error) {
        this.adapter = adapter;
        this.adInfo = adInfo;
        this.error = error;
    }

    private final NativeExpressAdapter adapter;
    private final NativeExpressAdInfo adInfo;
    private final DalneRioError error;

    @Override
    public void run() {

        // 渲染回调，发送异常回调
        if (adapter.getAdListener() == null || adapter.adInfos == null || adInfo == null) {
            // A released adapter has null adInfos, so a late runnable stops here.
            return;
        }

        ADJgNativeAdInfo jgAdInfo = ADJgAdUtil.getAdInfoWithAdapterAdInfo(adapter.adInfos, adInfo);

        // Without a matching wrapper or an error there is nothing to report.
        if (jgAdInfo == null || error == null) {
            return;
        }

        adapter.getAdListener().onRenderFailed(jgAdInfo, new ADJgError(error.getCode(), error.getError()));
    }
}
