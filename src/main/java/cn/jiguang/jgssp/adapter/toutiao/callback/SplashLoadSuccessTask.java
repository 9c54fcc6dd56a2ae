/*
 * Main-thread task that runs after a splash ad loads. It offers the ad to the bid listener while
 * bidding, or otherwise calls showSplash() directly.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class SplashLoadSuccessTask implements Runnable {
    final SplashAdapter splashAdapter;

    SplashLoadSuccessTask(SplashAdapter adapter) {
        this.splashAdapter = adapter;
    }

    @Override
    public void run() {
        if (splashAdapter.bidListener != null) {
            splashAdapter.bidListener.onBidSuccess(splashAdapter.expressAd);
        } else {
            splashAdapter.showSplash();
        }
    }
}
