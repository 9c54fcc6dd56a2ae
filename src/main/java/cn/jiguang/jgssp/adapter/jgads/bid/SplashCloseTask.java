/*
 * Runnable that tells the holder's listener, cast to a splash listener, that its ad closed, doing
 * nothing while the listener or ad is null.
 */
package cn.jiguang.jgssp.adapter.jgads.bid;

import cn.jiguang.jgssp.ad.listener.ADJgSplashAdListener;

class SplashCloseTask implements Runnable {

    final SplashAdHolder holder;

    SplashCloseTask(SplashAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.getAdListener() != null && holder.ad != null) {
            ((ADJgSplashAdListener) holder.getAdListener()).onAdClose(holder.ad);
        }
    }
}
