/*
 * Main-thread task that delivers the whole list of successfully rendered native items to the
 * listener in one onAdReceive call. It does nothing if that list is null or empty.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class NativeAdReceiveTask implements Runnable {
    final NativeExpressAdapter nativeExpressAdapter;

    NativeAdReceiveTask(NativeExpressAdapter adapter) {
        this.nativeExpressAdapter = adapter;
    }

    @Override
    public void run() {
        if (nativeExpressAdapter.getAdListener() != null && null != nativeExpressAdapter.loadedAds && !nativeExpressAdapter.loadedAds.isEmpty()) {
            nativeExpressAdapter.getAdListener().onAdReceive(nativeExpressAdapter.loadedAds);
        }
    }
}
