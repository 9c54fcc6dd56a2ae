/*
 * Main-thread task for an empty load during bidding. It reports code -20110 to the bid listener as
 * an AdError, and does nothing if that listener is gone.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;

class NativeEmptyResultTask implements Runnable {
    final NativeExpressAdapter nativeExpressAdapter;

    NativeEmptyResultTask(NativeExpressAdapter adapter) {
        this.nativeExpressAdapter = adapter;
    }

    @Override
    public void run() {
        if (nativeExpressAdapter.bidListener != null) {
            nativeExpressAdapter.bidListener.onBidFailed(new AdError(-20110, "返回的广告数据为空"));
        }
    }
}
