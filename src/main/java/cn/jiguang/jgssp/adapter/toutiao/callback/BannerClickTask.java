/*
 * Main-thread task that forwards a banner click to the adapter's listener; it does nothing if
 * either the listener or the bound banner item is missing.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

class BannerClickTask implements Runnable {
    final BannerAdapter2 bannerAdapter2;

    BannerClickTask(BannerAdapter2 adapter2) {
        this.bannerAdapter2 = adapter2;
    }

    @Override
    public void run() {
        if (null != bannerAdapter2.getAdListener() && null != bannerAdapter2.bannerAdItem) {
            bannerAdapter2.getAdListener().onAdClick(bannerAdapter2.bannerAdItem);
        }
    }
}
