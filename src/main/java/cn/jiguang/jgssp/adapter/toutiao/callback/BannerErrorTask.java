/*
 * Main-thread task that carries an SDK error code and message and reports them through the
 * adapter's shared onAdFailed path, with no bidding branch.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class BannerErrorTask implements Runnable {
    final BannerAdapter2 bannerAdapter2;
    final int errorCode;
    final String msg;

    BannerErrorTask(BannerAdapter2 adapter2, int errorCode, String msg) {
        this.bannerAdapter2 = adapter2;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    @Override
    public void run() {
        bannerAdapter2.onAdFailed(errorCode, msg);
    }
}
