/*
 * Main-thread task that reports a banner exposure to the adapter's listener, passing the banner
 * item that the load task built.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class BannerExposeTask implements Runnable {
    final BannerAdapter2 bannerAdapter2;

    BannerExposeTask(BannerAdapter2 adapter2) {
        this.bannerAdapter2 = adapter2;
    }

    @Override
    public void run() {
        bannerAdapter2.getAdListener().onAdExpose(bannerAdapter2.bannerAdItem);
    }
}
