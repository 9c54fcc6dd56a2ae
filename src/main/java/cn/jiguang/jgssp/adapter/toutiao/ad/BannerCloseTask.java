// The JG SSP toutiao (Pangle) adapter: tells the app a banner closed.
package cn.jiguang.jgssp.adapter.toutiao.ad;

class BannerCloseTask implements Runnable {
    final BannerAdItem item;

    BannerCloseTask(BannerAdItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        if (item.getAdListener() != null) {
            item.getAdListener().onAdClose(item);
        }
    }
}
