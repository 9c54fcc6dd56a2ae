/*
 * Main-thread task for a splash load that returned no ads. It sends code -20110 to the bid
 * listener as an AdError while bidding, or to onAdFailed otherwise.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.bidding.AdError;

class SplashEmptyResultTask implements Runnable {
    final SplashAdapter splashAdapter;

    SplashEmptyResultTask(SplashAdapter adapter) {
        this.splashAdapter = adapter;
    }

    @Override
    public void run() {
        if (splashAdapter.bidListener != null) {
            splashAdapter.bidListener.onBidFailed(new AdError(-20110, "返回的广告数据为空"));
        } else {
            splashAdapter.onAdFailed(-20110, "返回的广告数据为空");
        }
    }
}
