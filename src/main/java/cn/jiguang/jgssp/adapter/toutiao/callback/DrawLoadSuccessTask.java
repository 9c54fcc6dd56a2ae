/*
 * Main-thread task that wraps the adapter's loaded draw ad in a new DrawAdItem, stores it on the
 * adapter and announces it through onAdReceive.
 */
package cn.jiguang.jgssp.adapter.toutiao.callback;

import cn.jiguang.jgssp.adapter.toutiao.ad.DrawAdItem;

class DrawLoadSuccessTask implements Runnable {
    final DrawAdapter drawAdapter;

    DrawLoadSuccessTask(DrawAdapter adapter) {
        this.drawAdapter = adapter;
    }


    @Override
    public void run() {
        // Without a listener, nothing is built and drawAdItem keeps its previous value.
        if (null != drawAdapter.getAdListener()) {
            drawAdapter.drawAdItem = new DrawAdItem(drawAdapter.getPlatformPosId());
            drawAdapter.drawAdItem.bindAd(drawAdapter.drawAd);

            drawAdapter.drawAdItem.setAdListener(drawAdapter.getAdListener());
            drawAdapter.getAdListener().onAdReceive(drawAdapter.drawAdItem);
        }
    }
}
