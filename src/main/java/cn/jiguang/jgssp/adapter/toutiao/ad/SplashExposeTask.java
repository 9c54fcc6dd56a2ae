/*
 * Runnable that reports a draw ad item's exposure to its splash listener; it has no once-only
 * guard, so each run notifies again.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

class SplashExposeTask implements Runnable {

    final DrawAdItem adapter;

    SplashExposeTask(DrawAdItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null) {
            ((ADJgSplashAdListener) adapter.getAdListener()).onAdExpose(adapter);
        }
    }

}
