/*
 * Main-thread task that offers only the first loaded express ad to the bid listener, cast to
 * TTClientBidding. It does nothing once the bid listener has been cleared.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.TTClientBidding;

class NativeBidSuccessTask implements Runnable {
    final NativeExpressAdapter nativeExpressAdapter;

    NativeBidSuccessTask(NativeExpressAdapter adapter) {
        this.nativeExpressAdapter = adapter;
    }

    @Override
    public void run() {
        if (nativeExpressAdapter.bidListener != null) {
            nativeExpressAdapter.bidListener.onBidSuccess((TTClientBidding) nativeExpressAdapter.expressAds.get(0));
        }
    }
}
