/*
 * Runnable that reports a native express item's exposure to its listener at most once, guarded by
 * the item's exposed flag.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgNativeAdListener;

class NativeExposeTask implements Runnable {

    final ExpressAdItem adapter;

    NativeExposeTask(ExpressAdItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null && !adapter.exposed) {
            // Set before the callback, so the listener fires once even if the task is posted
            // repeatedly.
            adapter.exposed = true;
            ((ADJgNativeAdListener) adapter.getAdListener()).onAdExpose(adapter);
        }
    }

}
