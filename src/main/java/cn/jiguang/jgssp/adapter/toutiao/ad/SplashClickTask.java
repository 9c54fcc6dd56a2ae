/*
 * Runnable that forwards a click on a draw ad item to its listener, cast as a splash listener;
 * nothing happens without a listener.
 */
package cn.jiguang.jgssp.adapter.toutiao.ad;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

class SplashClickTask implements Runnable {

    final DrawAdItem adapter;

    SplashClickTask(DrawAdItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.getAdListener() != null) {
            ((ADJgSplashAdListener) adapter.getAdListener()).onAdClick(adapter);
        }
    }

}
