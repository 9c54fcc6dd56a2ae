/*
 * Main-thread task that checks the loaded ad and the container, then builds the SplashAdItem and
 * wires the listener into both the item and the container. It then announces receipt and installs
 * the dislike handler.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.ad.SplashAdItem;

class SplashShowTask implements Runnable {
    final SplashAdapter splashAdapter;

    SplashShowTask(SplashAdapter adapter) {
        this.splashAdapter = adapter;
    }

    @Override
    public void run() {
        // Both checks fail with code -1 and differ only in their message.
        if (null == splashAdapter.expressAd) {
            splashAdapter.onAdFailed(-1, "广告对象不存在");
            return;
        }
        if (null == splashAdapter.container) {
            splashAdapter.onAdFailed(-1, "广告容器异常");
            return;
        }
        splashAdapter.container.setSplashAdListener(splashAdapter.getAdListener());
        splashAdapter.splashAdItem = new SplashAdItem(splashAdapter.getPlatformPosId());
        splashAdapter.splashAdItem.setAdListener(splashAdapter.getAdListener());
        splashAdapter.splashAdItem.setAdapterAdInfo(splashAdapter.expressAd);
        if (null != splashAdapter.getAdListener()) {
            splashAdapter.getAdListener().onAdReceive(splashAdapter.splashAdItem);
        }
        // Done last because the dislike callback reports close using the splashAdItem set just
        // above.
        splashAdapter.setDislikeListener();
    }
}
